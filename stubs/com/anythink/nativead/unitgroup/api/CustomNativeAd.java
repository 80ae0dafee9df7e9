// Stand-in for the TopOn ad SDK's native ad content: a template ad whose media view is a solid
// green placeholder.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CustomNativeAd {
    private final View mMediaView;

    public CustomNativeAd(Context context) {
        mMediaView = new View(context);
        mMediaView.setBackgroundColor(Color.GREEN);
    }

    public View getAdMediaView() {
        return mMediaView;
    }

    /**
     * Always true in this stub, while the SDK reports this per ad.
     */
    public boolean isNativeExpress() {
        return true;
    }
}
