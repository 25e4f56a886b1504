/*
 * Robolectric tests of changing the bound phone number against a local backend. The first test
 * walks through three screens, each built from the intent the previous screen started: the
 * password check, the new-number entry with its confirm dialog, and the code entry. At each step
 * it tries a wrong value before the right one. The second test recreates the new-number screen
 * while its confirm dialog is open and checks that the number still reaches the next intent.
 * Polling helpers idle the main looper until a toast, a dialog or a started intent appears.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SafetyVerificationActivityTest {

    @Test
    public void theBoundPhoneChangesAfterThePasswordAndTheNewNumbersCode() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Sets the account that the screen shows; the later steps treat demo-pass-1 as that
            // account's password on the backend.
            UserSession.getInstance().setAccount("13800000001");
            SafetyVerificationActivity safety = Robolectric.buildActivity(SafetyVerificationActivity.class).setup().get();
            assertEquals("13800000001", ((TextView) safety.findViewById(R.id.current_account)).getText().toString());
            submit(safety, R.id.password_confirm, "wrong-pass", R.id.btn_next);
            await(safety.getString(R.string.user_center_tip_password_wrong));
            submit(safety, R.id.password_confirm, "demo-pass-1", R.id.btn_next);
            Intent next = started(safety);
            assertEquals(NewPhoneNumberActivity.class.getName(), next.getComponent().getClassName());

            NewPhoneNumberActivity phone = Robolectric.buildActivity(NewPhoneNumberActivity.class, next).setup().get();
            // The current number is refused as the new number, with a conflict toast.
            submit(phone, R.id.new_phone_number, "13800000001", R.id.btn_next);
            await(phone.getString(R.string.tip_mobile_conflict));
            submit(phone, R.id.new_phone_number, "13900000002", R.id.btn_next);
            // Polls for the confirm dialog fragment, which is looked up with its class name as the
            // tag.
            DialogFragment confirm = null;
            for (int i = 0; i < 100 && confirm == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                confirm = (DialogFragment) phone.getSupportFragmentManager()
                        .findFragmentByTag(NewPhoneNumberActivity.ConfirmDialog.class.getName());
            }
            confirm.getDialog().findViewById(R.id.ok).performClick();
            next = started(phone);
            // The confirmed number travels to the code screen as the new.phone.number extra.
            assertEquals("13900000002", next.getStringExtra("new.phone.number"));

            VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
            // Reads the code the backend issued for the new number. The test then sends a
            // different six-digit value first, so the wrong-code path is taken whatever the real
            // code is.
            String code = backend.verificationCode("13900000002");
            submit(verify, R.id.verify_code, code.equals("000000") ? "111111" : "000000", R.id.btn_finish);
            await(verify.getString(R.string.tip_veri_code_error));
            submit(verify, R.id.verify_code, code, R.id.btn_finish);
            await("绑定账号已更改成功");
            // The code is used up by the change.
            assertNull(backend.verificationCode("13900000002"));
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    @Test
    public void theNewNumberIsKeptWhenTheScreenIsRecreatedUnderItsConfirmDialog() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserSession.getInstance().setAccount("13800000001");
            ActivityController<NewPhoneNumberActivity> controller = Robolectric.buildActivity(NewPhoneNumberActivity.class).setup();
            submit(controller.get(), R.id.new_phone_number, "13900000002", R.id.btn_next);
            // The dialog must be showing before the recreate; otherwise the test would not cover
            // restoring it.
            awaitConfirm(controller.get());
            // Turning the phone, say, recreates the screen with the dialog still open.
            NewPhoneNumberActivity phone = controller.recreate().get();
            // The dialog is looked up in the recreated activity's fragment manager, so the one
            // clicked is the restored dialog.
            awaitConfirm(phone).getDialog().findViewById(R.id.ok).performClick();
            Intent next = started(phone);
            assertEquals("13900000002", next.getStringExtra("new.phone.number"));
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * Unlike the loop in the first test, this also waits for the fragment's dialog to exist. After
     * about 5 s it returns whatever it has, which may be null.
     */
    private static DialogFragment awaitConfirm(NewPhoneNumberActivity phone) throws InterruptedException {
        DialogFragment confirm = null;
        for (int i = 0; i < 100 && (confirm == null || confirm.getDialog() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            confirm = (DialogFragment) phone.getSupportFragmentManager()
                    .findFragmentByTag(NewPhoneNumberActivity.ConfirmDialog.class.getName());
        }
        return confirm;
    }

    /**
     * Types the text into the EditText and clicks the button, without waiting.
     */
    private static void submit(Activity activity, int input, String text, int button) {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
    }

    /**
     * Polls for up to about 5 s for the next started intent, and returns null if none came.
     */
    private static Intent started(Activity activity) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Polls for a toast with exactly this text and asserts that text at the end.
     */
    private static void await(String toast) throws InterruptedException {
        for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
