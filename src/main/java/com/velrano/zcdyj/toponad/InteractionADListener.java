/*
 * Forwards interstitial SDK events for one InteractionAD. Load success and failure go to
 * LoadSuccess and LoadFail, and a close goes to OnClose, which passes the ad to ADManager. Click,
 * show and the video start, end and error events are only logged, so they leave the ad's state
 * unchanged.
 */
package com.velrano.zcdyj.toponad;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InteractionADListener implements ATInterstitialListener {

    protected String TAG;
    protected InteractionAD adDelegate;

    public InteractionADListener(String TAG, InteractionAD delegate) {
        this.TAG = TAG;
        this.adDelegate = delegate;
    }

    //插屏广告加载成功的回调
    @Override
    public void onInterstitialAdLoaded() {
        Log.d(TAG, "onInterstitialAdLoaded");
        adDelegate.LoadSuccess();
    }

    @Override //插屏广告加载失败的回调
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d(TAG, "onInterstitialAdLoadFail:\n" + adError.printStackTrace());
        // After a failure the state is Error, so a later Show only queues until something calls
        // Load or Reload.
        adDelegate.LoadFail();
    }

    //插屏广告点击的回调
    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        Log.d(TAG, "onInterstitialAdClicked:\n" + entity.toString());

    }

    //插屏广告展示成功的回调
    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        Log.d(TAG, "onInterstitialAdShow:\n" + entity.toString());

    }

    //插屏广告关闭的回调
    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        Log.d(TAG, "onInterstitialAdClose:\n" + entity.toString());
        // A close does not reset the state, which stays Showing; what happens next is left to
        // ADManager.
        adDelegate.OnClose();
    }

    //视频类型插屏广告开始播放的回调
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Log.d(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
    }

    //视频类型插屏广告播放结束的回调
    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        Log.d(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());

    }

    //视频类型插屏广告播放失败的回调
    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.d(TAG, "onInterstitialAdVideoError:\n" + adError.printStackTrace());

    }
}
