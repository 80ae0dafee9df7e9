/*
 * Implements the native renderer interface with the same createView as NativeRender. One
 * FrameLayout is made on first use, detached from any previous parent and returned for every ad,
 * and the network id of the last call is kept in mNetworkType.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Minimal renderer that draws nothing into its view.
 */
public class NativeRender2 implements ATNativeAdRenderer<CustomNativeAd> {

    Context mContext;
    View mDevelopView;
    List<View> mClickView;
    int mNetworkType;

    public NativeRender2(Context context) {
        this.mContext = context;
        mClickView = new ArrayList<>();
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        if (mDevelopView == null) {
            mDevelopView = new FrameLayout(context);
        }
        mNetworkType = networkFirmId;

        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        // Nothing here adds to the click-view list, so rendering leaves the list empty and the
        // frame's children untouched.
        mClickView.clear();
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
