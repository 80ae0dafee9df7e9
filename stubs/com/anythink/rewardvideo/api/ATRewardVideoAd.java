// Stand-in for the TopOn ad SDK's rewarded video: a shown blank ad plays to its end at once and
// reports play start, play end, reward and closed on the main looper; with nothing loaded, play
// failed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final ATAdStatusInfo mStatus = new ATAdStatusInfo();
    private final String mPlacementId;
    private ATRewardVideoExListener mListener;
    private Map<String, Object> mLocalExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public boolean isAdReady() {
        return mStatus.isReady();
    }

    public void load() {
        mStatus.load(mPlacementId, mLocalExtra, () -> mListener.onRewardedVideoAdLoaded(), error -> mListener.onRewardedVideoAdFailed(error));
    }

    /**
     * The activity is ignored: the SDK shows the ad over it, while this stub draws nothing.
     */
    public void show(Activity activity) {
        ATAdInfo adInfo = mStatus.take();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adInfo == null) {
                mListener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad is ready"), null);
                return;
            }
            mListener.onRewardedVideoAdPlayStart(adInfo);
            mListener.onRewardedVideoAdPlayEnd(adInfo);
            mListener.onReward(adInfo);
            mListener.onRewardedVideoAdClosed(adInfo);
        });
    }
}
