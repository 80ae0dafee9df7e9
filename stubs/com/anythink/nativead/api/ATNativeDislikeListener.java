// Stand-in for the TopOn ad SDK's listener of a native ad's close button.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo atAdInfo);
}
