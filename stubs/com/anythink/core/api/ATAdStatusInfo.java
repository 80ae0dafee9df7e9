// Stand-in for the TopOn ad SDK's ATAdStatusInfo. It also holds what every stand-in ad shares: a
// load answered on the main looper after the call returns, and the loaded ad until it is shown.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.Consumer;

public class ATAdStatusInfo {
    private ATAdInfo mAdInfo;

    public boolean isReady() {
        return mAdInfo != null;
    }

    /** Fails when the placement id is empty, and otherwise loads a blank ad. */
    public void load(String placementId, Map<String, Object> localExtra, Runnable loaded, Consumer<AdError> failed) {
        Object customData = localExtra == null ? null : localExtra.get("user_custom_data");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                failed.accept(new AdError("3001", "placement id is empty"));
                return;
            }
            mAdInfo = new ATAdInfo(placementId, (String) customData);
            loaded.run();
        });
    }

    /** Hands out the loaded ad for a show, or null when none is ready; after it, none is. */
    public ATAdInfo take() {
        ATAdInfo adInfo = mAdInfo;
        mAdInfo = null;
        return adInfo;
    }
}
