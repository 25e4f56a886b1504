/*
 * One Robolectric test of setting a first password for a newly signed-in tourist account, then
 * checking through the password-edit screen that the account now has one. A tourist sign-in runs
 * on a background thread before the screen is built. The finally block clears the session and
 * refreshes the prefs before stopping the Backend, so later tests in the same process start signed
 * out.
 */
package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.profile.EditPasswordActivity;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginSetPwdActivityTest {

    @Test
    public void theNewAccountsPasswordIsSetThenHomeOpens() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Runs the tourist login and the session save off the test thread; get() blocks until
            // they finish and rethrows any failure, so the screen is never built without a
            // session.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            LoginSetPwdActivity screen = Robolectric.buildActivity(LoginSetPwdActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginSetPwdActivity.class)
                            .putExtra("account", "someone@example.com")).setup().get();
            RichInputCell password = screen.findViewById(R.id.login_set_pwd);
            // "abc" has three characters, too few for the submit button to be enabled.
            password.getInputView().setText("abc");
            assertFalse(screen.findViewById(R.id.login_set_pwd_submit).isEnabled());
            // "secret9" has seven characters, enough to enable submit.
            password.getInputView().setText("secret9");
            screen.findViewById(R.id.login_set_pwd_submit).performClick();
            // Polls up to about 5 s for the screen to finish after the server accepts the
            // password.
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(screen.isFinishing());
            // Only the presence of the next screen's intent is checked, not which screen it is.
            assertNotNull(shadowOf(screen).getNextStartedActivity());

            // The account has a password now: the password screen asks for it.
            EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
            // The current-password field appears only once the screen learns, asynchronously, that
            // the account has a password, so the loop waits for isShown.
            for (int i = 0; i < 100 && !edit.findViewById(R.id.input_password).isShown(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(edit.findViewById(R.id.input_password).isShown());
        } finally {
            // The session is cleared and the prefs refreshed before the backend stops.
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }
}
