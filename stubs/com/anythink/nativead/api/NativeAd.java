// Stand-in for the TopOn ad SDK's loaded native ad: the renderer draws it into the ATNativeAdView,
// and prepare reports it impressed.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd mCustomNativeAd;
    private final ATAdInfo mAdInfo;
    private ATNativeEventListener mEventListener;

    public NativeAd(CustomNativeAd customNativeAd, ATAdInfo adInfo) {
        mCustomNativeAd = customNativeAd;
        mAdInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    /** The stand-in's ad has no close button, so this listener is never called. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView nativeAdView, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View view = renderer.createView(nativeAdView.getContext(), 0);
        renderer.renderAdView(view, mCustomNativeAd);
        nativeAdView.removeAllViews();
        nativeAdView.addView(view);
    }

    public void prepare(ATNativeAdView nativeAdView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mEventListener != null) {
            mEventListener.onAdImpressed(nativeAdView, mAdInfo);
        }
    }

    public void destory() {
    }
}
