// Stand-in for the TopOn ad SDK's banner view: a loaded blank banner is a solid blue placeholder
// inside it, and it is shown once the view is attached to the window.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATBannerView extends FrameLayout {
    private final ATAdStatusInfo mStatus = new ATAdStatusInfo();
    private String mPlacementId;
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mStatus.load(mPlacementId, null, () -> {
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.BLUE);
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mListener.onBannerLoaded();
        }, error -> mListener.onBannerFailed(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return mStatus;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ATAdInfo adInfo = mStatus.take();
        if (adInfo != null) {
            mListener.onBannerShow(adInfo);
        }
    }
}
