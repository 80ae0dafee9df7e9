// Stand-in for the TopOn ad SDK's listener of a shown native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView nativeAdView, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView nativeAdView, ATAdInfo atAdInfo);

    void onAdVideoStart(ATNativeAdView nativeAdView);

    void onAdVideoEnd(ATNativeAdView nativeAdView);

    void onAdVideoProgress(ATNativeAdView nativeAdView, int progress);
}
