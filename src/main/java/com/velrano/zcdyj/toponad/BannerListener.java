/*
 * Receives the banner SDK callbacks for one BannerAD. Load success and failure go to its
 * LoadSuccess and LoadFail, a close is turned into a reload, and click, show and auto-refresh
 * events are only logged under the tag given by the owner.
 */
package com.velrano.zcdyj.toponad;

import android.util.Log;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class BannerListener extends ADListener implements ATBannerListener{

    protected String TAG;
    protected BannerAD adDelegate;

    public BannerListener(String TAG, BannerAD delegate) {
        this.TAG = TAG;
        this.adDelegate = delegate;
    }

    @Override
    public void onBannerLoaded() {
        Log.d(TAG, "onBannerLoaded");
        adDelegate.LoadSuccess();
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.d(TAG, "onBannerFailed：" + adError.printStackTrace());
        adDelegate.LoadFail();
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Log.d(TAG, "onBannerClicked:" + entity.toString());
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        Log.d(TAG, "onBannerShow:" + entity.toString());

    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        Log.d(TAG, "onBannerClose:" + entity.toString());
        // Reload also calls RemoveSelf and clears the pending show, so a closed banner is replaced
        // by a new load but stays off screen until Show is called again.
        adDelegate.RemoveSelf();
        adDelegate.Reload();
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {
        Log.d(TAG, "onBannerAutoRefreshed:" + adInfo.toString());
    }

    @Override
    public void onBannerAutoRefreshFail(AdError error) {
        Log.d(TAG, "onBannerAutoRefreshFail");
    }

}
