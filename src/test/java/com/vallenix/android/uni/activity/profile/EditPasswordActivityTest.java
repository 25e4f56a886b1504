/*
 * Tests the password-change screen for a tourist account. A too-short password is refused with a
 * toast, a first password is set without any current one, and after that the screen asks for the
 * current password and rejects a wrong one. Outcomes are read from the latest toast, which the
 * await helper polls for up to about 5 s and then asserts. The finally block clears the session
 * and refreshes the prefs before stopping the Backend.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {

    @Test
    public void aFirstPasswordIsSetThenTheCurrentOneIsAskedFor() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Tourist login and session save run off the test thread; get() blocks until both
            // finish.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
            // "abc" has three characters, below the minimum of 6 that is also passed into the
            // too-short message.
            type(edit, R.id.input_password_new, "abc");
            type(edit, R.id.input_password_confirm, "abc");
            edit.findViewById(R.id.text_submit).performClick();
            // The length check gives its toast during the click, so this assertion needs no wait.
            assertEquals(edit.getString(R.string.tip_password_too_short, 6), ShadowToast.getTextOfLatestToast());

            // With no password on the account yet, only the new and confirm fields are filled.
            type(edit, R.id.input_password_new, "secret1");
            type(edit, R.id.input_password_confirm, "secret1");
            edit.findViewById(R.id.text_submit).performClick();
            await(edit, "修改密码成功");
            assertTrue(edit.isFinishing());

            // Now the account has a password: the screen asks for it, and a wrong one is refused.
            EditPasswordActivity again = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
            // The current-password field becomes visible once the screen learns the account has a
            // password.
            for (int i = 0; i < 100 && again.findViewById(R.id.input_password).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.VISIBLE, again.findViewById(R.id.input_password).getVisibility());
            // "secret2" differs from the "secret1" set above, so the server refuses the change.
            type(again, R.id.input_password, "secret2");
            type(again, R.id.input_password_new, "secret3");
            type(again, R.id.input_password_confirm, "secret3");
            again.findViewById(R.id.text_submit).performClick();
            await(again, "当前密码错误");

            // Only the current field is retyped; new and confirm still hold "secret3" from before.
            type(again, R.id.input_password, "secret1");
            again.findViewById(R.id.text_submit).performClick();
            // The latest toast before this click is the wrong-password one, so the wait can't pass
            // on a stale success toast.
            await(again, "修改密码成功");
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * Sets the text of the RichInputCell's inner input view, the one the screen reads on submit.
     */
    private static void type(Activity activity, int id, String text) {
        ((RichInputCell) activity.findViewById(id)).getInputView().setText(text);
    }

    /**
     * Polls until the latest toast equals the expected text, then asserts it; a matching toast
     * shown before the call also passes at once.
     */
    private static void await(Activity activity, String toast) throws InterruptedException {
        for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
