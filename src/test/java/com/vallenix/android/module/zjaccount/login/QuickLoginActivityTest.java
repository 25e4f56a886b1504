/*
 * Checks the login path from the first login screen: tapping its other-login view starts the quick
 * login screen. That screen, when one-tap login is unavailable in this run, hands over to the
 * verification login screen and closes itself.
 */
package com.vallenix.android.module.zjaccount.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vallenix.android.module.accountcommon.login.ZJNormalSelectLoginActivity;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {

    @Test
    public void otherLoginWithoutOneTapFallsBackToVerificationLogin() {
        // setup() takes the activity through create, start and resume, so its click handlers are
        // wired before the tap.
        WxFirstLoginActivity first = Robolectric.buildActivity(WxFirstLoginActivity.class).setup().get();
        first.findViewById(R.id.other_login).performClick();
        Intent quick = shadowOf(first).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), quick.getComponent().getClassName());

        // The recorded Intent is passed on unchanged, so the quick login screen gets whatever
        // extras the first screen put in.
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class, quick).setup().get();
        // Runs work posted to the main looper, so a hand-over that the screen posts, rather than
        // starts at once, is recorded before the check.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZJNormalSelectLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
