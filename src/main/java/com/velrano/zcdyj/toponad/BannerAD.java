/*
 * Keeps one banner ad view and places it in a host FrameLayout at the top or bottom. Load swaps
 * any earlier view for a new ATBannerView and requests an ad; BannerListener then calls
 * LoadSuccess or LoadFail, which set mState. Show adds the view only when the state is Finish and
 * the SDK reports the ad ready. Otherwise Show queues the show in mReserve and starts a load, and
 * LoadSuccess runs the queued show. Hide and Unhide change only visibility and leave the view in
 * the container.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.velrano.zcdyj.UnityPlayerActivity;


public class BannerAD extends WindowAD {

    private static String TAG = "BannerAD";
    private FrameLayout mExpressContainer;

    private ATBannerView mBannerView;
    private boolean mReserve = false; // 预留显示banner广告


    public BannerAD() {
        mState = ADConstants.ADState.None;
    }

    // 绑定FrameLayout容器
    public void Init(Context context, FrameLayout expressContainer) {
        super.Init(context);

        mState = ADConstants.ADState.Init;
        mExpressContainer = expressContainer;
    }

    /**
     * 加载广告
     */
    public void Load() {
        Log.d(TAG, "加载广告");
        mState = ADConstants.ADState.Load;

        // Every load builds a new view, so the view from an earlier load leaves the container first.
        RemoveSelf();
        mBannerView = new ATBannerView(UnityPlayerActivity.nAppActivity);

        mCodeID = ADConstants.TOPON_BANNER_CODE_ID;
        mBannerView.setPlacementId(mCodeID);
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(mADWidth, mADHeight));
        mBannerView.setBannerAdListener(new BannerListener(TAG, this));
        mBannerView.loadAd();
    }


    /**
     * 展示广告
     */
    public void Show() {
        if (mExpressContainer == null) {
            Log.d(TAG, "mExpressContainer == null");
            return;
        }

        // Any state other than Finish, or an ad the SDK does not report ready, lands here. For
        // example, Show on a hidden banner (state Hiding) starts a new Load, which discards that
        // view instead of unhiding it.
        if (!IsCanShow()) {
            Log.d(TAG, "没有加载好的广告，先加载->" + mState);
            this.mReserve = true;
            if (!IsLoading()) {
                Load();
            }
            return;
        }

        // 设置广告位置
        if (mPosType == ADConstants.PosType.BOTTOM.ordinal()) {
            // Bottom anchoring: with a container 1920 px high and mADHeight 150, y = 1770, so the
            // banner's lower edge meets the container's lower edge.
            int y = mExpressContainer.getHeight() - mADHeight;
            mBannerView.setY(y);
        } else if (mPosType == ADConstants.PosType.TOP.ordinal()) {
            mBannerView.setY(0);
        } else {
            mBannerView.setY(0);
        }

        mState = ADConstants.ADState.Showing;
        mExpressContainer.addView(mBannerView);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBackgroundColor(Color.WHITE);

        Log.d(TAG, "banner show success");
    }

    @Override
    public void Reload() {
        // Clearing mReserve first means the fresh load ends in state Finish without being shown,
        // so a later Show is needed.
        mReserve = false;
        RemoveSelf();
        Load();
    }

    @Override
    public void Unhide() {
        if (mBannerView == null) {
            return;
        }

        // IsCanShow treats Showing and Hiding both as not ready.
        mState = ADConstants.ADState.Showing;
        mBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void Hide() {
        if (mBannerView == null) {
            return;
        }

        mState = ADConstants.ADState.Hiding;
        mBannerView.setVisibility(View.INVISIBLE);
    }

    public void RemoveSelf() {
        if (mBannerView != null) {
            mExpressContainer.removeView(mBannerView);
            mBannerView = null;
        }
    }

    @Override
    public void Destroy() {
        super.Destroy();
        // RemoveSelf runs before the container is cleared because it calls removeView on that
        // container.
        RemoveSelf();
        mExpressContainer = null;
    }


    // -------------------- 加载广告回调 --------------------


    @Override
    public void LoadSuccess() {

        // mReserve is never cleared here, so once a show has been queued, every later successful
        // load also shows the banner until Reload resets the flag.
        mState = ADConstants.ADState.Finish;

        // 加载完毕，直接展示广告
        if (mReserve) {
            Show();
        }
    }

    @Override
    public void LoadFail() {

        mState = ADConstants.ADState.Error;

    }

    public boolean IsCanShow() {
        if (mBannerView != null && mState == ADConstants.ADState.Finish) {
            if (mBannerView.checkAdStatus().isReady()) {
                return true;
            }
        }
        return false;
    }

    public boolean IsLoading() {
        return mState == ADConstants.ADState.Load;
    }

}
