/*
 * Logs the event callbacks of a shown native ad: impression, click, and video start, end and
 * progress. InfoFlowAD.Show attaches a new instance to each NativeAd before rendering it, and no
 * callback changes the ad's state.
 */
package com.velrano.zcdyj.toponad;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

public class NativeEventListener implements ATNativeEventListener {

    protected String TAG;
    protected InfoFlowAD adDelegate;

    public NativeEventListener(String TAG, InfoFlowAD delegate) {
        this.TAG = TAG;
        this.adDelegate = delegate;
    }

    @Override
    public void onAdImpressed(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {
        Log.d(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
    }

    /**
     * A click is only logged here; closing is handled separately by the dislike listener bound in
     * InfoFlowAD.
     */
    @Override
    public void onAdClicked(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {
        Log.d(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdVideoStart(ATNativeAdView nativeAdView) {
        Log.d(TAG, "native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView nativeAdView) {
        Log.d(TAG, "native ad onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView nativeAdView, int progress) {
        Log.d(TAG, "native ad onAdVideoProgress:" + progress);
    }
}
