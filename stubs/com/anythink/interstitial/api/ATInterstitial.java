// Stand-in for the TopOn ad SDK's interstitial: a shown blank ad reports shown, then closed, on the
// main looper; with nothing loaded, show does nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATInterstitial {
    private final ATAdStatusInfo mStatus = new ATAdStatusInfo();
    private final String mPlacementId;
    private ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        mStatus.load(mPlacementId, null, () -> mListener.onInterstitialAdLoaded(), error -> mListener.onInterstitialAdLoadFail(error));
    }

    public void show(Activity activity) {
        ATAdInfo adInfo = mStatus.take();
        if (adInfo == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onInterstitialAdShow(adInfo);
            mListener.onInterstitialAdClose(adInfo);
        });
    }
}
