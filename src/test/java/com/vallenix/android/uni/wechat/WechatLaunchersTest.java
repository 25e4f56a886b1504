/*
 * Starts each WeChat launcher activity with the extras it reads and checks that it finishes and
 * shows a toast. The mini-app launcher gets an origin id and a page path. The subscribe launcher
 * gets a scene and a template id, and it must also broadcast one wx_subscribe_msg_result intent
 * whose subscribe_result is false.
 */
package com.vallenix.android.uni.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastHelper;

/**
 * WeChat is not installed here (the SDK's stand-in says so): both launchers tell the user and close.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLaunchersTest {

    @Test
    public void miniAppLauncherClosesWithoutWechat() {
        Intent intent = new Intent().putExtra("originId", "gh_1").putExtra("href", "pages/index");
        WechatMiniAppLauncher activity = Robolectric.buildActivity(WechatMiniAppLauncher.class, intent).setup().get();
        // Runs anything the launcher posted during setup before its finishing and toast are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals("无法跳转到微信小程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribeLauncherReportsNoSubscription() {
        List<Intent> results = new ArrayList<>();
        // Registered and started before the activity is built, so a result sent during setup is
        // captured.
        new BroadcastHelper().register("wx_subscribe_msg_result", results::add).start();
        WechatSubscribeMsgLauncher activity = Robolectric.buildActivity(WechatSubscribeMsgLauncher.class,
                new Intent().putExtra("scene", 1).putExtra("templateID", "t1")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, results.size());
        // The default is true, so only an explicit false passes this check.
        assertFalse(results.get(0).getBooleanExtra("subscribe_result", true));
    }
}
