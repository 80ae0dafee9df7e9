// Stand-in for the TopOn ad SDK's ATAdInfo: what the stand-in knows of a loaded blank ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String mPlacementId;
    private final String mRewardUserCustomData;
    private final Double mPublisherRevenue = 0.0;

    public ATAdInfo(String placementId, String rewardUserCustomData) {
        mPlacementId = placementId;
        mRewardUserCustomData = rewardUserCustomData;
    }

    public String getRewardUserCustomData() {
        return mRewardUserCustomData;
    }

    public Double getPublisherRevenue() {
        return mPublisherRevenue;
    }

    /** A blank ad comes from no ad network. */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return "";
    }

    public String getCurrency() {
        return "";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + ", userCustomData=" + mRewardUserCustomData
                + ", publisherRevenue=" + mPublisherRevenue + "}";
    }
}
