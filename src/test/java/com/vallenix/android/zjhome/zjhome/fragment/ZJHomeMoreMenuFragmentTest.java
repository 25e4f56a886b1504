/*
 * Tests ZJMenuRouter.routeToChallenge on its own, outside the home screen. It starts a Backend,
 * signs in, hosts a bare BaseActivity, writes a UserTargetConfig into preferences and reads which
 * challenge screen the router starts. The same target is stored twice with only schoolSection
 * changed, so the two assertions show that field's effect on the route. The backend is shut down
 * in finally even when an assertion fails.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjhome.zjhome.ZJMenuRouter;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJHomeMoreMenuFragmentTest {

    /**
     * A bare BaseActivity subclass that gives the router a real activity to start screens from.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * Polls up to 100 times. Each pass sleeps 20 ms of wall time and idles the main looper 20 ms,
     * so a start made after an asynchronous reply has about 100 × 20 ms = 2 s to land. It returns
     * null if none did.
     */
    private static Intent nextStarted(Host host) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(host).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theChallengeEntryOpensTheTargetsSaleCenterElseTheChallengeHome() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            UserTargetConfig target = new UserTargetConfig();
            target.examDirect = 1;
            target.schoolSection = 1;
            // The router is handed only the host and a course, so the target reaches it through
            // these preferences. That is why the target is stored again after schoolSection
            // changes.
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            new ZJMenuRouter().routeToChallenge(host, "jszpjyzh");
            Intent opened = nextStarted(host);
            assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity", opened.getComponent().getClassName());

            target.schoolSection = 2;
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            new ZJMenuRouter().routeToChallenge(host, "jszpjyzh");
            opened = nextStarted(host);
            assertEquals("com.vallenix.android.zjchallenge.home.ZJChallengeHomeActivity", opened.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }
}
