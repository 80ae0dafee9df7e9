/*
 * Checks the pools filled by preloading, where banners and info-flow ads are placed, and the stack
 * of shown window ads, by reading the ad container's children after each ADManager call. Whether a
 * view appears at once, or only after idle() or runAllTasks, tells whether the show took a ready
 * pooled ad or had to wait for a posted load. The helpers make every ad here 300 by 50.
 */
package com.velrano.zcdyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.velrano.zcdyj.toponad.ADConstants;
import com.velrano.zcdyj.toponad.ADManager;
import com.velrano.zcdyj.toponad.BannerAD;
import com.velrano.zcdyj.toponad.NativeRender2;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** Preload, banner, info-flow and the window stack (jobs 3 to 6). */
public class WindowADTest extends ActivityTestBase {
    private static final String BANNER = ADConstants.TOPON_BANNER_CODE_ID;
    private static final String INFOFLOW = ADConstants.TOPON_INFOFLOW_CODE_ID;

    /**
     * Builds the PreLoadAD argument with the size fixed at 300 by 50; count is passed as
     * PreloadCount.
     */
    private static JSONObject preload(int adType, String codeId, int count) throws JSONException {
        return json("ADType", adType, "Width", 300, "Height", 50, "CodeID", codeId, "PreloadCount", count);
    }

    /**
     * Builds the ShowBannerAD or ShowInfoFlowAD argument. id is the name later passed to the Hide
     * calls, and the banner test below shows pos 1 at the top and pos 2 at the bottom.
     */
    private static JSONObject show(String id, String codeId, int pos) throws JSONException {
        return json("ID", id, "CodeID", codeId, "Pos", pos, "Width", 300, "Height", 50);
    }

    @Test
    public void preloadFillsPoolsWhoseAdsShowAtOnceWhenReady() throws JSONException {
        ADManager.PreLoadAD(preload(1, BANNER, 2));
        ADManager.PreLoadAD(preload(2, INFOFLOW, -1));
        runAllTasks();
        // After runAllTasks the two pooled banners and the info-flow ad are ready, so all three
        // shows add a view at once without running the looper.
        ADManager.ShowBannerAD(show("b1", BANNER, 1));
        ADManager.ShowBannerAD(show("b2", BANNER, 1));
        ADManager.ShowInfoFlowAD(show("i1", INFOFLOW, 1));
        assertEquals(3, adLayout.getChildCount());
        // The banner pool is empty now: the next banner waits for its load.
        ADManager.ShowBannerAD(show("b3", BANNER, 1));
        assertEquals(3, adLayout.getChildCount());
    }

    @Test
    public void preloadWithAMissingKeyOrAFullPoolAddsNothing() throws JSONException {
        // With no PreloadCount key the test expects nothing to be added, so b1 below finds no
        // ready banner and adds no view.
        ADManager.PreLoadAD(json("ADType", 1, "Width", 300, "Height", 50, "CodeID", BANNER));
        // The first preload asks for the maximum and the second asks for one more, which the test
        // expects to be dropped.
        ADManager.PreLoadAD(preload(2, INFOFLOW, ADConstants.PRE_INFOFLOW_MAX_COUNT));
        ADManager.PreLoadAD(preload(2, INFOFLOW, 1));
        runAllTasks();
        ADManager.ShowBannerAD(show("b1", BANNER, 1));
        assertEquals(0, adLayout.getChildCount());
        // Shows one more than the maximum without running the looper. Only the maximum are ready,
        // so the extra show waits and the container holds exactly PRE_INFOFLOW_MAX_COUNT views.
        for (int i = 0; i <= ADConstants.PRE_INFOFLOW_MAX_COUNT; i++) {
            ADManager.ShowInfoFlowAD(show("i" + i, INFOFLOW, 1));
        }
        assertEquals(ADConstants.PRE_INFOFLOW_MAX_COUNT, adLayout.getChildCount());
    }

    @Test
    public void bannerShowsAtBottomOrTopAndGoesBackToItsPool() throws JSONException {
        ADManager.PreLoadAD(preload(1, BANNER, 1));
        idle();
        // Pos 2 puts the banner at the bottom: its y is the container height minus the 50 given as
        // height, so the container must be taller than 50.
        ADManager.ShowBannerAD(show("b1", BANNER, 2));
        View banner = adLayout.getChildAt(0);
        assertTrue(banner instanceof ATBannerView);
        assertTrue(adLayout.getHeight() > 50);
        assertEquals(adLayout.getHeight() - 50, banner.getY(), 0);

        // Hiding removes the view at once. idle() then lets the returned banner become ready
        // again, so b2 shows at once, and pos 1 puts it at y 0.
        ADManager.HideBannerAD("b1");
        assertEquals(0, adLayout.getChildCount());
        idle();
        ADManager.ShowBannerAD(show("b2", BANNER, 1));
        assertEquals(0, adLayout.getChildAt(0).getY(), 0);

        // Showing a shown banner again replaces its view instead of stacking a second one.
        BannerAD shown = new BannerAD();
        // A BannerAD outside ADManager, on the same container, is shown twice with its load run in
        // between. The count of 2 is b2 plus one view for this banner.
        shown.Init(controller.get(), adLayout);
        shown.Show();
        idle();
        shown.Show();
        idle();
        assertEquals(2, adLayout.getChildCount());
    }

    @Test
    public void windowAdsWithoutAPoolLoadThenShowAndHide() throws JSONException {
        // Without a preload neither show has a ready ad, so the container stays empty until
        // runAllTasks has run the posted loads and the delayed work.
        ADManager.ShowBannerAD(show("b1", BANNER, 2));
        ADManager.ShowInfoFlowAD(show("i1", INFOFLOW, 2));
        assertEquals(0, adLayout.getChildCount());
        runAllTasks();
        assertEquals(2, adLayout.getChildCount());
        ADManager.HideInfoFlowAD("i1");
        ADManager.HideBannerAD("b1");
        assertEquals(0, adLayout.getChildCount());
    }

    @Test
    public void infoFlowShowsTheRenderedMediaViewAfterTheDelayAndGoesBackToItsPool() throws JSONException {
        // idle() runs only tasks that are due now, so after it the pooled info-flow ad still gives
        // no view; the view is expected only once runAllTasks has also run the delayed posts.
        ADManager.PreLoadAD(preload(2, INFOFLOW, 1));
        idle();
        ADManager.ShowInfoFlowAD(show("i1", INFOFLOW, 2));
        assertEquals(0, adLayout.getChildCount());
        runAllTasks();
        // The container's child is the SDK's ATNativeAdView. The renderer's view is its first
        // child, and the media view, whose background must be green, is the first child of that.
        ATNativeAdView adView = (ATNativeAdView) adLayout.getChildAt(0);
        View mediaView = ((ViewGroup) adView.getChildAt(0)).getChildAt(0);
        assertEquals(Color.GREEN, ((ColorDrawable) mediaView.getBackground()).getColor());
        assertNotNull(new NativeRender2(controller.get()).createView(controller.get(), 0));

        ADManager.HideInfoFlowAD("i1");
        assertEquals(0, adLayout.getChildCount());
        // runAllTasks lets the ad that went back to its pool become ready again, so i2 adds its
        // view at once.
        runAllTasks();
        ADManager.ShowInfoFlowAD(show("i2", INFOFLOW, 1));
        assertEquals(1, adLayout.getChildCount());
    }

    @Test
    public void onlyTheNewestWindowAdIsVisible() throws JSONException {
        ADManager.PreLoadAD(preload(1, BANNER, 2));
        ADManager.PreLoadAD(preload(2, INFOFLOW, 1));
        runAllTasks();
        // Two banners and then an info-flow ad are shown; only the last one is visible, and the
        // first banner has been made invisible.
        ADManager.ShowBannerAD(show("b1", BANNER, 1));
        ADManager.ShowBannerAD(show("b2", BANNER, 1));
        ADManager.ShowInfoFlowAD(show("i1", INFOFLOW, 2));
        View banner = adLayout.getChildAt(0);
        View infoFlow = adLayout.getChildAt(2);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, infoFlow.getVisibility());

        // Hiding an ad below the top leaves the ads under it hidden.
        ADManager.HideBannerAD("b2");
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // HideLastWindowAD and ShowLastWindowAD act on the newest ad, which is i1 here.
        ADManager.HideLastWindowAD();
        assertEquals(View.INVISIBLE, infoFlow.getVisibility());
        ADManager.ShowLastWindowAD();
        assertEquals(View.VISIBLE, infoFlow.getVisibility());

        // Removing i1 leaves b1 as the only child, because b2 went earlier, and b1, now the
        // newest, is visible again.
        ADManager.HideInfoFlowAD("i1");
        assertEquals(1, adLayout.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
