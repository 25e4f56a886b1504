/*
 * Covers the two sign-in screens against a local backend started and stopped around each test. A
 * new phone signs in with the code the backend issued and lands on HomeActivity. On the password
 * screen, a wrong password only shows a toast, and the right one leads to the WeChat binding
 * suggestion.
 */
package com.vallenix.android.module.accountcommon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.zjaccount.login.SuggestBindWxActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * Created fresh for each test; shutting it down and clearing the session in stopBackend keep
     * tests from sharing a signed-in user.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        backend.start();
        // Initialises the application as after the privacy terms are agreed, before any screen is
        // built.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void verificationCodeSignsInANewPhoneAndOpensHome() throws Exception {
        ZJNormalSelectLoginActivity activity = Robolectric.buildActivity(ZJNormalSelectLoginActivity.class).setup().get();
        activity.phoneInput.setText("13900000002");
        activity.sendCode.performClick();
        // Polls the backend for the code it issued to this phone, up to 100 times 50 ms apart,
        // then types it in.
        for (int i = 0; i < 100 && backend.verificationCode("13900000002") == null; i++) {
            Thread.sleep(50);
        }
        activity.codeInput.setText(backend.verificationCode("13900000002"));
        activity.findViewById(R.id.login_submit).performClick();

        Intent next = awaitStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("13900000002", UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void passwordSignInLeadsOnAndAWrongPasswordStays() throws Exception {
        ZJPasswordLoginActivity activity = Robolectric.buildActivity(ZJPasswordLoginActivity.class).setup().get();
        activity.phoneInput.setText("13800000001");
        activity.passwordInput.setText("wrong");
        activity.findViewById(R.id.login_submit).performClick();
        // Waits up to about five seconds for a toast, running the main looper so the failed
        // sign-in can post it.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The toast's message TextView holds the error text, and no activity was started.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("手机号或密码错误", toast.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.passwordInput.setText("demo-pass-1");
        activity.findViewById(R.id.login_submit).performClick();
        Intent next = awaitStarted(activity);
        assertEquals(SuggestBindWxActivity.class.getName(), next.getComponent().getClassName());
        // The password account signs in as user 1001.
        assertEquals(1001, UserSession.getInstance().getUserId());
    }

    /**
     * Polls for the next activity the given one started, up to 100 times 50 ms apart, running the
     * main looper each time. It returns null if none was started in that time.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
