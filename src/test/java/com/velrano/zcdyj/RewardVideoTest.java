package com.velrano.zcdyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrano.zcdyj.toponad.ADConstants;
import com.velrano.zcdyj.toponad.ADManager;
import com.velrano.zcdyj.toponad.RewardVideoAD;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Rewarded video with its messages to the game, and teardown (jobs 8 and 9). */
public class RewardVideoTest extends ActivityTestBase {
    /**
     * Sets a user id, then expects "2" and then "1" from the first two binds, made before the main
     * looper has run anything. idle() then runs the posted load, and the third bind returns the
     * loaded ad's 36-character id, which callers keep to compare with later ids.
     */
    private static String bindLoaded() {
        ADManager.SetUserID("u1");
        assertEquals("2", ADManager.BindRewardVideoOrder());
        assertEquals("1", ADManager.BindRewardVideoOrder());
        idle();
        String adId = ADManager.BindRewardVideoOrder();
        assertEquals(36, adId.length());
        return adId;
    }

    @Test
    public void shownRewardVideoSendsRewardThenEndToTheGame() throws JSONException {
        String adId = bindLoaded();
        // GetAdPrepared answers 0 for an order that no ad has been shown for yet.
        assertEquals(0, ADManager.GetAdPrepared("order-7"));
        ADManager.ShowRewardVideoAD("order-7");
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Closed before the next ad has loaded: the bind waits for that load.
        assertEquals("1", ADManager.BindRewardVideoOrder());
        // idle() runs whatever is still queued, so both game messages and the reload are done
        // before any of the checks below.
        idle();

        assertEquals(1, logCount("RewardVideoAD", "onRewardedVideoAdPlayStart:" + adId));
        List<JSONObject> messages = gameMessages();
        assertEquals(2, messages.size());
        assertEquals("ShowAdReward", messages.get(0).getString("MsgType"));
        assertEquals("order-7", messages.get(0).getString("orderNum"));
        assertEquals("0.0", messages.get(0).getString("enquiry"));
        assertEquals("ShowAdEnd", messages.get(1).getString("MsgType"));
        assertEquals(3, messages.get(1).getInt("EndType"));
        assertEquals("order-7", messages.get(1).getString("orderNum"));

        // After the show this order counts as prepared with 1, another order still gets 0, and the
        // next bind hands out a different id from the reloaded ad.
        assertEquals(1, ADManager.GetAdPrepared("order-7"));
        assertEquals(0, ADManager.GetAdPrepared("order-6"));
        assertNotEquals(adId, ADManager.BindRewardVideoOrder());
    }

    @Test
    public void rewardVideoThatFailsToPlayEndsItsOrderAndReloads() throws JSONException {
        // Built and shown directly, with no idle() between Init and Show, so the show is asked for
        // before the looper has run any load.
        RewardVideoAD ad = new RewardVideoAD();
        ad.Init(controller.get(), ADConstants.TOPON_REWARD_VIDEO_1_ID);
        ad.Show("order-8");
        idle();
        JSONObject end = gameMessages().get(0);
        assertEquals("ShowAdEnd", end.getString("MsgType"));
        // This failure ends the order with EndType 2, where the played ad in the test above ends
        // with 3; the bind afterwards expects "2".
        assertEquals(2, end.getInt("EndType"));
        assertEquals("order-8", end.getString("orderNum"));
        assertEquals("2", ad.BindOrder());
    }

    @Test
    public void deleteAndReloadShowsNothingAndBindsANewId() throws JSONException {
        String adId = bindLoaded();
        // Deleting the loaded ad sends nothing to the game. The bind right after expects "1" until
        // idle() has run the new load, whose id must differ from the deleted one.
        ADManager.DeleteAndReloadRewardVideoAD();
        assertEquals("1", ADManager.BindRewardVideoOrder());
        idle();
        assertTrue(gameMessages().isEmpty());
        String newId = ADManager.BindRewardVideoOrder();
        assertEquals(36, newId.length());
        assertNotEquals(adId, newId);
    }

    @Test
    public void destroyingTheActivityTearsDownTheAds() throws JSONException {
        // Both ads use the banner placement id and no preload, so runAllTasks has to run their
        // posted loads and any delayed posts before the two views are in the container.
        String codeId = ADConstants.TOPON_BANNER_CODE_ID;
        ADManager.ShowBannerAD(json("ID", "b1", "CodeID", codeId, "Pos", 1, "Width", 300, "Height", 50));
        ADManager.ShowInfoFlowAD(json("ID", "i1", "CodeID", codeId, "Pos", 2, "Width", 300, "Height", 50));
        runAllTasks();
        assertEquals(2, adLayout.getChildCount());
        // destroy() goes through the activity's onDestroy, which calls ADManager.Destory; the
        // container is empty at once, without running the looper.
        controller.destroy();
        assertEquals(0, adLayout.getChildCount());
        // The reward ads are gone until the next start.
        assertThrows(NullPointerException.class, ADManager::BindRewardVideoOrder);
    }
}
