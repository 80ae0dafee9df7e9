package com.velrano.zcdyj.toponad;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Relays splash ad events to the owning SplashAD. A load goes to LoadSuccess, which shows the ad,
 * and a dismissal goes to ADManager.HideSplashAD. The other events are only logged, under the
 * owner's tag.
 */
public class SplashADListener implements ATSplashAdListener {

    protected String TAG;
    protected SplashAD adDelegate;

    public SplashADListener(String tag, SplashAD delegate) {
        TAG = tag;
        adDelegate = delegate;
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG,"onAdLoaded---------");
        adDelegate.LoadSuccess();
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Only logs, so a failed load neither retries nor hides anything from here.
        Log.d(TAG,"onNoAdError---------:" + adError.printStackTrace());
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.d(TAG,"onAdShow:\n" + entity.toString());
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.d(TAG,"onAdClick:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.d(TAG, "onAdDismiss:\n" + entity.toString());
        ADManager.HideSplashAD();
    }

}
