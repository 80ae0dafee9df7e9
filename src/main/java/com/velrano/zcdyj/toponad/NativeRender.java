/*
 * Renders template native ads for InfoFlowAD by reusing a single FrameLayout: createView hands it
 * out detached from any former parent, and renderAdView moves the ad's media view into it.
 * Non-template ads, and ads without a media view, leave the frame's content unchanged.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

// 模版信息流广告渲染
public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {

    Context mContext;
    View mDevelopView;
    List<View> mClickView;
    int mNetworkType;

    public NativeRender(Context context) {
        this.mContext = context;
        mClickView = new ArrayList<>();
    }

    @Override
    public View createView(Context context, int networkFirmId) {

        if (mDevelopView == null) {
            mDevelopView = new FrameLayout(context);
        }
        mNetworkType = networkFirmId;

        // A View may have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the shared frame is detached first.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        mClickView.clear();
        View mediaView = customNativeAd.getAdMediaView();
        if (mediaView == null) {
            Log.d("InfoFlowAD", "渲染失败");
        }
        // 仅模版广告：把mediaView放入容器
        if (mediaView != null && customNativeAd.isNativeExpress()) {

            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            FrameLayout flNativeView = (FrameLayout) view;
            // Clearing the frame drops the previous ad's media view, so the frame holds one child
            // that fills the width with wrap-content height.
            flNativeView.removeAllViews();
            flNativeView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
