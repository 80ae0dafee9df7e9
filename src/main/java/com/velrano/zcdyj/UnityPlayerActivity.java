package com.velrano.zcdyj;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velrano.zcdyj.toponad.ADManager;

/**
 * Launcher activity of the game. The ads get a FrameLayout over the content, and the splash one of
 * its own above it, because HideSplashAD empties its whole container.
 */
public class UnityPlayerActivity extends Activity {
    public static Activity nAppActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nAppActivity = this;

        FrameLayout adLayout = new FrameLayout(this);
        FrameLayout splashLayout = new FrameLayout(this);
        // The content view gets adLayout as its first child and splashLayout as its second, drawn
        // above it. ActivityTestBase finds the two containers by these positions.
        setContentView(adLayout);
        addContentView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ADManager.Init(this);
        ADManager.InitSplashAD(splashLayout);
        ADManager.InitBannerAD(adLayout);
        ADManager.InitInfoFlowAD(adLayout);
        ADManager.InitInteractionAD();
        ADManager.InitRewardVideoAD();
    }

    @Override
    protected void onDestroy() {
        // This removes the shown window ads from adLayout and drops the reward ads.
        // BindRewardVideoOrder then throws until the next onCreate.
        ADManager.Destory();
        super.onDestroy();
    }
}
