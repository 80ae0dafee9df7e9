// Stand-in for the TopOn ad SDK's splash: a shown blank splash is a solid orange placeholder in the
// given container, reported shown, and dismissed after SHOW_MILLIS of the main looper's clock.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMediationRequestInfo;

import java.util.Map;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 3000;

    private final ATAdStatusInfo mStatus = new ATAdStatusInfo();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private final ATSplashAdListener mListener;
    private Map<String, Object> mLocalExtra;

    /**
     * The request info and timeout are ignored in this stub, unlike the SDK, which uses them for
     * its fallback request and its load time limit.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo, ATSplashAdListener listener, int timeout) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /** The stand-in has no default splash configuration to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public boolean isAdReady() {
        return mStatus.isReady();
    }

    public void loadAd() {
        mStatus.load(mPlacementId, mLocalExtra, mListener::onAdLoaded, mListener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = mStatus.take();
        if (adInfo == null) {
            return;
        }
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHandler.post(() -> mListener.onAdShow(adInfo));
        mHandler.postDelayed(() -> mListener.onAdDismiss(adInfo), SHOW_MILLIS);
    }

    public void onDestory() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
