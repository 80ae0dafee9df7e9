package com.velrano.zcdyj;

import static org.junit.Assert.assertEquals;

import com.velrano.zcdyj.toponad.ADConstants;
import com.velrano.zcdyj.toponad.ADManager;

import org.json.JSONException;
import org.junit.Test;

/** Splash and interstitial (jobs 2 and 7). */
public class SplashAndInteractionTest extends ActivityTestBase {
    private static final String INTERACTION = ADConstants.TOPON_INTERACTION_CODE_ID;

    @Test
    public void splashShowsInItsContainerUntilDismissed() {
        // The splash view is added only when its load is answered, so the container stays empty
        // until idle.
        ADManager.ShowSplashAD(ADConstants.TOPON_SPLASH_CODE_ID, 1080, 1920);
        assertEquals(0, splashLayout.getChildCount());
        idle();
        assertEquals(1, splashLayout.getChildCount());
        // runAllTasks also runs delayed posts, and after it the splash container is empty again.
        runAllTasks();
        assertEquals(0, splashLayout.getChildCount());
        // The dismissed splash is dropped: nothing is left to hide or show.
        ADManager.HideSplashAD();
        ADManager.ShowSplashAD(ADConstants.TOPON_SPLASH_CODE_ID, 1080, 1920);
        runAllTasks();
        assertEquals(0, splashLayout.getChildCount());
    }

    @Test
    public void failedSplashLoadIsOnlyLogged() {
        // An empty code id makes the load fail. The failure is logged once under SplashAD and no
        // view is added.
        ADManager.ShowSplashAD("", 1080, 1920);
        runAllTasks();
        assertEquals(0, splashLayout.getChildCount());
        assertEquals(1, logCount("SplashAD", "onNoAdError"));
    }

    @Test
    public void interstitialWithoutAPoolShowsWhenLoadedAndGoesBackToItsPoolOnClose() {
        // With no PreLoadAD call, the show loads first and shows once the load is answered.
        ADManager.ShowInteractionAD(INTERACTION);
        runAllTasks();
        assertEquals(1, logCount("InteractionAD", "onInterstitialAdClose"));
        // The closed ad is in its pool once, so two shows in a row take it and a new ad.
        ADManager.ShowInteractionAD(INTERACTION);
        ADManager.ShowInteractionAD(INTERACTION);
        runAllTasks();
        // The three shows are the first ad, the pooled one, and a newly made ad.
        assertEquals(3, logCount("InteractionAD", "onInterstitialAdShow"));
        assertEquals(3, logCount("InteractionAD", "onInterstitialAdClose"));
    }

    @Test
    public void preloadedInterstitialShowsWhileLoadingOrReady() throws JSONException {
        // PreloadCount 1 pools one interstitial. Width and Height are sent as 0 for this type.
        ADManager.PreLoadAD(json("ADType", 3, "Width", 0, "Height", 0, "CodeID", INTERACTION, "PreloadCount", 1));
        ADManager.ShowInteractionAD(INTERACTION);
        runAllTasks();
        assertEquals(1, logCount("InteractionAD", "onInterstitialAdShow"));
        ADManager.ShowInteractionAD(INTERACTION);
        runAllTasks();
        assertEquals(2, logCount("InteractionAD", "onInterstitialAdShow"));
        // One preload and one reload after each close; no show made a new ad.
        assertEquals(3, logCount("InteractionAD", "onInterstitialAdLoaded"));

        // A preload that failed is loaded again when it is asked to show.
        ADManager.PreLoadAD(json("ADType", 3, "Width", 0, "Height", 0, "CodeID", "", "PreloadCount", 1));
        runAllTasks();
        ADManager.ShowInteractionAD("");
        runAllTasks();
        // The two failures are the preload and its second load at show.
        assertEquals(2, logCount("InteractionAD", "onInterstitialAdLoadFail"));
    }
}
