/*
 * Loads one template native ad and shows it inside a host FrameLayout, sized by mADWidth and
 * mADHeight. Load discards the previous ad and its view, then starts an ATNative request with a
 * NativeNetworkListener and a fresh white ATNativeAdView. The listener calls LoadSuccess, which
 * keeps the NativeAd and sets state Finish. Show renders that ad through NativeRender, binds event
 * and close listeners, positions the view and adds it to the container; if no ad is ready it
 * queues the show in mReserve and loads. A close click reloads the ad.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.velrano.zcdyj.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class InfoFlowAD extends WindowAD {

    private static String TAG = "InfoFlowAD";

    private FrameLayout mExpressContainer;

    private ATNative mATNative;   // ATNative 处理加载
    private ATNativeAdView mATNativeAdView; // 这个View会显示出来
    private NativeAd mNativeAD; // 模版信息流广告NativeAd
    private NativeRender mNativeRender;

    private boolean mReserve = false; // 预留显示广告


    public InfoFlowAD() {
        mState = ADConstants.ADState.None;
    }

    // 绑定FrameLayout容器
    public void Init(Context context, FrameLayout expressContainer) {
        super.Init(context);
        mExpressContainer = expressContainer;
        mNativeRender = new NativeRender(UnityPlayerActivity.nAppActivity);
    }

    /**
     * 加载广告
     */
    public void Load() {

        mState = ADConstants.ADState.Load;

        RemoveSelf();

        mCodeID = ADConstants.TOPON_INFOFLOW_CODE_ID;
        mATNative = new ATNative(UnityPlayerActivity.nAppActivity, mCodeID, new NativeNetworkListener(TAG, this));

        Map<String, Object> localParams = new HashMap<>();
        // Passes the requested size to the SDK as local extras: the keys key_width and key_height
        // carry mADWidth and mADHeight as boxed Integer values.
        localParams.put("key_width", mADWidth);
        localParams.put("key_height", mADHeight);

        Log.d(TAG, "加载信息流广告->mADWidth = " + mADWidth + ",mADHeight = " + mADHeight);
        mATNative.setLocalExtra(localParams);
        mATNativeAdView = new ATNativeAdView(UnityPlayerActivity.nAppActivity);
        mATNativeAdView.setBackgroundColor(Color.WHITE);

        mATNative.makeAdRequest();
    }


    /**
     * 展示广告
     */
    public void Show() {

        if (mExpressContainer == null) {
            return;
        }

        // Not ready means mATNative is gone or the state is not Finish. A Show during Showing or
        // Hiding therefore reloads rather than reusing the current view.
        if (!IsCanShow()) {
            Log.d(TAG, "没有加载好的广告，先加载->" + mState);
            this.mReserve = true;
            if (!IsLoading()) {
                Load();
            }
            return;
        }

        mNativeAD.setNativeEventListener(new NativeEventListener(TAG, this));
        bindDislike(mNativeAD);
        // Render comes before prepare. renderAdView is given mATNativeAdView and mNativeRender,
        // and prepare then receives the renderer's click-view list, which NativeRender clears on
        // each render.
        mNativeAD.renderAdView(mATNativeAdView, mNativeRender);
        mNativeAD.prepare(mATNativeAdView, mNativeRender.getClickView(), null);

        // Unlike the banner, a position type other than TOP or BOTTOM leaves the view's Y
        // unchanged.
        if (mPosType == ADConstants.PosType.BOTTOM.ordinal()) {
            int y = mExpressContainer.getHeight() - mADHeight;
            mATNativeAdView.setY(y);
        } else if (mPosType == ADConstants.PosType.TOP.ordinal()) {
            mATNativeAdView.setY(0);
        }

        mState = ADConstants.ADState.Showing;
        mExpressContainer.addView(mATNativeAdView);

        Log.d(TAG, "Show");

    }

    @Override
    public void Reload() {
        // RemoveSelf first destroys the shown ad and drops its view. Clearing mReserve then makes
        // the new load stop at Finish without showing.
        RemoveSelf();
        this.mReserve = false;
        Load();
    }

    @Override
    public void Unhide() {
        if (mATNativeAdView == null) {
            return;
        }

        mState = ADConstants.ADState.Showing;
        mATNativeAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void Hide() {
        if (mATNativeAdView == null) {
            return;
        }

        mState = ADConstants.ADState.Hiding;
        mATNativeAdView.setVisibility(View.INVISIBLE);
    }

    public void RemoveSelf() {
        // Dropping mATNative makes IsCanShow return false until the next load finishes.
        if (mATNative != null) {
            mATNative = null;
        }
        if (mNativeAD != null) {
            mNativeAD.destory();
            mNativeAD = null;
        }
        if (mATNativeAdView != null) {
            mExpressContainer.removeView(mATNativeAdView);
            mATNativeAdView = null;
        }
    }

    @Override
    public void Destroy() {
        super.Destroy();

        RemoveSelf();

        mExpressContainer = null;
    }


    // -------------------- 加载广告回调 --------------------

    @Override
    public void LoadSuccess() {

        if (mATNative == null) {
            Log.d(TAG, "mATNative == null 重新加载。");
            // mATNative is null here only when RemoveSelf or Destroy ran after the request without
            // a new Load. The delayed callback then starts a fresh load with any queued show
            // cleared.
            Reload();
        } else {
            NativeAd nativeAd = mATNative.getNativeAd();
            // A success with no ad to take is also treated as a reason to load again, not as an
            // error; a queued show stays queued.
            if (nativeAd == null) {
                Log.d(TAG, "nativeAd == null 重新加载。");
                Load();
                return;
            }

            // State Finish is set only after a non-null NativeAd is taken, so IsCanShow being true
            // implies mNativeAD is set.
            mState = ADConstants.ADState.Finish;
            mNativeAD = nativeAd;

            // 加载完毕，直接展示广告
            if (mReserve) {
                Show();
            }
        }
    }

    @Override
    public void LoadFail() {
        mState = ADConstants.ADState.Error;
    }

    public boolean IsCanShow() {
        return (mATNative != null && mState == ADConstants.ADState.Finish);
    }

    public boolean IsLoading() {
        return mState == ADConstants.ADState.Load;
    }

    private void bindDislike(NativeAd nativeAd) {
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {
                Log.d(TAG, "native ad onAdCloseButtonClick");
                // Reload destroys this ad and starts another, leaving the slot empty until Show is
                // called again.
                Reload();
            }
        });
    }
}
