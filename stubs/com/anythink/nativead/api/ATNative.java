// Stand-in for the TopOn ad SDK's native loader; getNativeAd hands out the loaded blank ad once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private final ATAdStatusInfo mStatus = new ATAdStatusInfo();
    private final Context mContext;
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private Map<String, Object> mLocalExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    /**
     * This stub fails only on an empty placement id and otherwise loads a blank ad; the SDK
     * requests real ads.
     */
    public void makeAdRequest() {
        mStatus.load(mPlacementId, mLocalExtra, mListener::onNativeAdLoaded, mListener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        ATAdInfo adInfo = mStatus.take();
        return adInfo == null ? null : new NativeAd(new CustomNativeAd(mContext), adInfo);
    }
}
