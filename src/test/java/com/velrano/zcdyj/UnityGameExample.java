package com.velrano.zcdyj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velrano.zcdyj.toponad.ADConstants;
import com.velrano.zcdyj.toponad.ADManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: starts UnityPlayerActivity, calls ADManager as the game's scripts would,
 * and prints what the game receives and what the ad containers hold. Run it with
 * mvn -B -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    @Test
    public void play() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        ADManager.ShowSplashAD(ADConstants.TOPON_SPLASH_CODE_ID, 1080, 1920);
        ADManager.PreLoadAD(new JSONObject().put("ADType", 1).put("Width", 320).put("Height", 50)
                .put("CodeID", ADConstants.TOPON_BANNER_CODE_ID).put("PreloadCount", -1));
        ADManager.PreLoadAD(new JSONObject().put("ADType", 3).put("Width", 0).put("Height", 0)
                .put("CodeID", ADConstants.TOPON_INTERACTION_CODE_ID).put("PreloadCount", -1));
        ADManager.SetUserID("player-1");
        System.out.println("BindRewardVideoOrder: " + ADManager.BindRewardVideoOrder());
        shadowOf(Looper.getMainLooper()).idle();
        printContainers(content);

        ADManager.ShowBannerAD(new JSONObject().put("ID", "banner-1").put("CodeID", ADConstants.TOPON_BANNER_CODE_ID)
                .put("Pos", 2).put("Width", 320).put("Height", 50));
        ADManager.ShowInteractionAD(ADConstants.TOPON_INTERACTION_CODE_ID);
        String adId = ADManager.BindRewardVideoOrder();
        System.out.println("BindRewardVideoOrder: " + adId);
        ADManager.ShowRewardVideoAD("order-1");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("GetAdPrepared(order-1): " + ADManager.GetAdPrepared("order-1"));

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("game received: " + item.msg);
        }
        printContainers(content);
    }

    private static void printContainers(ViewGroup content) {
        String[] names = {"ad container", "splash container"};
        for (int i = 0; i < names.length; i++) {
            ViewGroup container = (ViewGroup) content.getChildAt(i);
            System.out.println(names[i] + " (" + container.getWidth() + "x" + container.getHeight() + "):");
            for (int j = 0; j < container.getChildCount(); j++) {
                View view = container.getChildAt(j);
                System.out.println("  " + view.getClass().getSimpleName() + " at y=" + view.getY() + ", "
                        + view.getWidth() + "x" + view.getHeight());
            }
        }
    }
}
