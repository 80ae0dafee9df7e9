/*
 * Runs one start-up sequence in the game's order: the splash, banner and interstitial preloads, a
 * user id and a bind. It then shows a banner, an interstitial and a rewarded video for one order.
 * Nothing is asserted; idle() is the only point where the posted loads and shows run, and the
 * containers are printed before and after it.
 */
package com.velrano.zcdyj;

import android.view.View;
import android.view.ViewGroup;

import com.velrano.zcdyj.toponad.ADConstants;
import com.velrano.zcdyj.toponad.ADManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: starts UnityPlayerActivity, calls ADManager as the game's scripts would,
 * and prints what the game receives and what the ad containers hold. Run it with
 * mvn -B -q test -Dtest=UnityGameExample
 */
public class UnityGameExample extends ActivityTestBase {
    @Test
    public void play() throws Exception {
        ADManager.ShowSplashAD(ADConstants.TOPON_SPLASH_CODE_ID, 1080, 1920);
        ADManager.PreLoadAD(json("ADType", 1, "Width", 320, "Height", 50,
                "CodeID", ADConstants.TOPON_BANNER_CODE_ID, "PreloadCount", -1));
        ADManager.PreLoadAD(json("ADType", 3, "Width", 0, "Height", 0,
                "CodeID", ADConstants.TOPON_INTERACTION_CODE_ID, "PreloadCount", -1));
        ADManager.SetUserID("player-1");
        // This bind comes before idle(), so it prints the answer given while every posted load is
        // still waiting.
        System.out.println("BindRewardVideoOrder: " + ADManager.BindRewardVideoOrder());
        idle();
        printContainers();

        ADManager.ShowBannerAD(json("ID", "banner-1", "CodeID", ADConstants.TOPON_BANNER_CODE_ID,
                "Pos", 2, "Width", 320, "Height", 50));
        ADManager.ShowInteractionAD(ADConstants.TOPON_INTERACTION_CODE_ID);
        System.out.println("BindRewardVideoOrder: " + ADManager.BindRewardVideoOrder());
        // The reward show follows the second bind in the same looper turn; idle() below runs the
        // queued loads, shows and closes before GetAdPrepared is printed.
        ADManager.ShowRewardVideoAD("order-1");
        idle();
        System.out.println("GetAdPrepared(order-1): " + ADManager.GetAdPrepared("order-1"));

        // Each UnityPlayer log line is one message sent to the game, so these print in the order
        // they were sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("game received: " + item.msg);
        }
        printContainers();
    }

    private void printContainers() {
        printContainer("ad container", adLayout);
        printContainer("splash container", splashLayout);
    }

    private static void printContainer(String name, ViewGroup container) {
        // Prints the container's laid-out size, then each child's class, top y and size in child
        // order; an empty container prints only this header line.
        System.out.println(name + " (" + container.getWidth() + "x" + container.getHeight() + "):");
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName() + " at y=" + view.getY() + ", "
                    + view.getWidth() + "x" + view.getHeight());
        }
    }
}
