/*
 * Runs the sign-up and forgotten-password flows against an in-process backend. Sign-up fills the
 * register form, confirms its dialog and expects the verify screen with the phone as an extra. It
 * then types the code the backend recorded and expects the home activity to start, after which
 * login with the new password succeeds. The forgotten-password flow enters the account, types the
 * code on its verify screen and expects the reset screen to receive that code. await() polls for
 * the next started activity, and enterCode() types a code and submits it.
 */
package com.vallenix.android.uni.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest {

    @Test
    public void aNewPhoneSignsUpWithTheCodeTextedToIt() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            RegisterMobileActivity form = Robolectric.buildActivity(RegisterMobileActivity.class).setup().get();
            ((RichInputCell) form.findViewById(R.id.input_mobile)).getInputView().setText("13900000002");
            ((RichInputCell) form.findViewById(R.id.input_password)).getInputView().setText("secret-2");
            // The right header button raises a confirmation dialog, and the request only goes on
            // after its confirm button is tapped.
            form.findViewById(R.id.checked_right).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.dialog_confirm).performClick();
            // The intent for the verify screen shows up only once the request has come back.
            Intent next = await(form);
            assertEquals(RegisterMobileVerifyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("13900000002", next.getStringExtra("phone_number"));

            RegisterMobileVerifyActivity verify = Robolectric.buildActivity(RegisterMobileVerifyActivity.class, next).setup().get();
            // The backend holds the code only after the form's request, so it is read after the
            // form has moved on.
            enterCode(verify, backend.verificationCode("13900000002"));
            // The home screen is checked by its class name as a string.
            assertEquals("com.vallenix.truman.activity.HomeActivity", await(verify).getComponent().getClassName());
            // A body containing "code":1 is taken as a successful login with the password chosen
            // on the form.
            assertTrue(post("/android/users/loginV2?phone=13900000002&password=secret-2").contains("\"code\":1"));
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aForgottenPasswordGoesOnWithTheCodeToItsReset() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
            ((RichInputCell) retrieve.findViewById(R.id.input_account)).getInputView().setText("13800000001");
            retrieve.findViewById(R.id.text_confirm).performClick();
            Intent next = await(retrieve);
            assertEquals(RetrieveMobileVerifyActivity.class.getName(), next.getComponent().getClassName());

            RetrieveMobileVerifyActivity verify = Robolectric.buildActivity(RetrieveMobileVerifyActivity.class, next).setup().get();
            String code = backend.verificationCode("13800000001");
            enterCode(verify, code);
            Intent reset = await(verify);
            assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
            // The verify screen must pass the code it was given on to the reset screen as
            // "verification_code".
            assertEquals(code, reset.getStringExtra("verification_code"));
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Types the code (the screen watches the field's own text, so it is typed into it, not set).
     */
    private static void enterCode(MobileVerifyActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.input_vericode).findViewById(R.id.text_input)).getText().append(code);
        // The right header button submits the typed code.
        verify.findViewById(R.id.checked_right).performClick();
    }

    /**
     * The loop polls up to 100 rounds of 50 ms, taking the next recorded start each round. If none
     * comes, assertNotNull fails.
     */
    private static Intent await(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /**
     * The POST carries an empty body and returns the response text whatever the status code.
     */
    private static String post(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("vallenix.api.base") + path).post(RequestBody.create(new byte[0])).build()).execute()) {
            return response.body().string();
        }
    }
}
