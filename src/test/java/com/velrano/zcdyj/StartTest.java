package com.velrano.zcdyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velrano.zcdyj.toponad.ADManager;

import org.junit.Test;

/**
 * Checks what onCreate leaves behind, before the test calls anything else.
 */
public class StartTest extends ActivityTestBase {
    @Test
    public void startInitialisesADManagerOnTheActivity() {
        // onCreate stores the activity in nAppActivity before it hands it to ADManager.Init.
        assertSame(controller.get(), UnityPlayerActivity.nAppActivity);
        // The reward ads exist and their first load starts.
        assertEquals("2", ADManager.BindRewardVideoOrder());
        // The window stack exists.
        ADManager.HideLastWindowAD();
    }
}
