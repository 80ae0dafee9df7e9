/*
 * Shows a TopOn splash ad inside a given FrameLayout, with a Toutiao request set as the default
 * source. Each Load builds a new ATSplashAd whose listener points back to this object. If the ad
 * is already ready it is shown at once; otherwise it is requested, and the listener's load
 * callback calls LoadSuccess to show it. Show simply calls Load, and Destroy clears the container
 * and releases the ad.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.velrano.zcdyj.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashAD extends BaseAD {

    private static String TAG = SplashAD.class.getSimpleName();

    ATSplashAd mSplashAd;
    /**
     * Passed to ATSplashAd as its load timeout.
     */
    private static int LOAD_TIMEOUT = 5000;

    private FrameLayout mExpressContainer;
    protected int mADWidth;
    protected int mADHeight;

    public void Init(Context context, FrameLayout expressContainer) {
        super.Init(context);
        mExpressContainer = expressContainer;
    }

    public void Load() {
        Log.d(TAG,"Load");
        // Uses the app id, code id and source id held in ADConstants for the default Toutiao
        // request.
        ATMediationRequestInfo ttRequestInfo = new TTATRequestInfo(ADConstants.TTSDK_APPID, ADConstants.TTSDK_SPLASH_CODE_ID, true);
        ttRequestInfo.setAdSourceId(ADConstants.TOPON_TT_SPLASH_SOURCE_ID);

        // The listener receives this object, so its onAdLoaded reaches LoadSuccess below.
        mSplashAd = new ATSplashAd(UnityPlayerActivity.nAppActivity, mCodeID,ttRequestInfo, new SplashADListener(TAG, this) , LOAD_TIMEOUT);

        // 透传传参
        Map<String, Object> localExtra = new HashMap<>();
        // The size is read when Load runs, so SetADWidth and SetADHeight must come first; unset
        // values are 0.
        localExtra.put("key_width", mADWidth);
        localExtra.put("key_height",mADHeight);

        mSplashAd.setLocalExtra(localExtra);

        if (mSplashAd.isAdReady()) {
            Log.d(TAG,"SplashAd is ready to show.");
            mSplashAd.show(UnityPlayerActivity.nAppActivity, mExpressContainer);
        } else {
            Log.d(TAG,"SplashAd isn't ready to show, start to request.");
            mSplashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(mContext, mCodeID, null);
    }

    public void Show() {
        Load();
    }

    @Override
    public void Destroy() {
        super.Destroy();
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
        if (mSplashAd != null) {
            // Releases the SDK object, and the field is then cleared so a later Load starts fresh.
            mSplashAd.onDestory();
            mSplashAd = null;
        }
    }



    public void SetADWidth(int adWidth) {
        mADWidth = adWidth;
    }

    public void SetADHeight(int adHeight) {
        mADHeight = adHeight;
    }


    /**
     * Called by SplashADListener.onAdLoaded; it shows the ad in the container given to Init.
     */
    @Override
    public void LoadSuccess() {
        Log.d(TAG,"LoadSuccess");
        mSplashAd.show(UnityPlayerActivity.nAppActivity, mExpressContainer);
    }

}
