/*
 * Wraps one full-screen interstitial that a caller loads with a placement code ID and then shows
 * on UnityPlayerActivity.nAppActivity. InteractionADListener drives the state: LoadSuccess sets
 * Finish and runs a show queued in mReserve, LoadFail sets Error, and a close is handed to
 * ADManager through OnClose. A material string can be attached and read back.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.util.Log;

import com.anythink.interstitial.api.ATInterstitial;
import com.velrano.zcdyj.UnityPlayerActivity;

// 加载插屏广告
public class InteractionAD extends BaseAD {

    private static String TAG = "InteractionAD";

    private String mMaterial;  // 归属的素材
    protected ADConstants.ADState mState;

    private ATInterstitial mInterstitialAd;

    private boolean mReserve;

    @Override
    public void Init(Context context) {
        super.Init(context);

        mMaterial = "";
        mReserve = false;

        mState = ADConstants.ADState.None;
    }

    public void Load(String codeID) {

        mState = ADConstants.ADState.Load;

        mCodeID = codeID;

        mInterstitialAd = new ATInterstitial(UnityPlayerActivity.nAppActivity, mCodeID);
        mInterstitialAd.setAdListener(new InteractionADListener(TAG, this));
        mInterstitialAd.load();
    }

    public void Show() {

        // Show before the load finishes only queues the show. Unlike the window ads, it starts no
        // load, so the caller must already have called Load or must call Reload.
        if (mState != ADConstants.ADState.Finish) {
            Log.d(TAG, "没有加载好的广告，先加载");
            this.mReserve = true;
            return;
        }

        Log.d(TAG, "Show");
        mState = ADConstants.ADState.Showing;
        mInterstitialAd.show(UnityPlayerActivity.nAppActivity);
    }

    public void Reload() {
        RemoveSelf();
        this.mReserve = false;
        // Reuses the code ID from the previous Load. mReserve is cleared, so the reloaded ad waits
        // for the next Show.
        Load(mCodeID);
    }

    @Override
    public void Destroy() {
        super.Destroy();
    }

    // 加载广告成功后，直接显示广告
    @Override
    public void LoadSuccess() {

        mState = ADConstants.ADState.Finish;

        if (mReserve) {
            Show();
        }
    }

    @Override
    public void LoadFail() {

        mState = ADConstants.ADState.Error;
    }

    public void RemoveSelf() {
        if (mInterstitialAd != null) {

            mInterstitialAd = null;
        }
    }

    public void OnClose() {
        ADManager.OnCloseInteractionAD(this);
    }

    public ADConstants.ADState GetState() {
        return mState;
    }

    public String GetMaterial() {
        return mMaterial;
    }

    public void SetMaterial(String material) {

        mMaterial = material;
    }
}
