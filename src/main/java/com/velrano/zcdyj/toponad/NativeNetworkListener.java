/*
 * Receives load results for one InfoFlowAD request. A failure calls LoadFail at once, while a
 * success is reported to LoadSuccess through a delayed Runnable.
 */
package com.velrano.zcdyj.toponad;

import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

public class NativeNetworkListener implements ATNativeNetworkListener {

    protected String TAG;
    protected InfoFlowAD adDelegate;

    public NativeNetworkListener(String TAG, InfoFlowAD delegate) {
        this.TAG = TAG;
        this.adDelegate = delegate;
    }

    private void loadSuccess() {
        adDelegate.LoadSuccess();

    }

    @Override
    public void onNativeAdLoaded() {
        Log.d(TAG, "onNativeAdLoaded");

        Runnable runnable = new Runnable() {
            @Override 
            public void run() {
                loadSuccess();
            }
        };

        // 延迟1秒后通知加载成功
        Handler handler = new Handler();
        // The Handler, built without a Looper argument, uses the calling thread's Looper, so
        // loadSuccess runs later on the thread that delivered onNativeAdLoaded.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d(TAG, "onNativeAdLoadFail, " + adError.printStackTrace());

        adDelegate.LoadFail();
    }
}
