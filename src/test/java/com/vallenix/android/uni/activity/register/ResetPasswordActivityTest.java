/*
 * Checks that a phone's reset code sets a new password. The test requests a verification code for
 * the phone from the in-process backend and reads the code back from it. It then opens the reset
 * screen twice with the phone and a code as intent extras. With a code that differs from the real
 * one, the screen must show the code-error toast and keep a canceled result. With the real code it
 * must show the success toast and finish, and the login endpoint must then accept the new
 * password.
 */
package com.vallenix.android.uni.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    /**
     * The same number is used to request the code, in the screen's extras and for the login.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void theCodeTextedToThePhoneSetsItsNewPassword() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The code has to be requested before the backend can return it for this phone.
            post("/android/users/phone/verification?info=" + PHONE);
            String code = backend.verificationCode(PHONE);

            // The wrong code is chosen so that it can never equal the real one: 111111 if the real
            // code is 000000, otherwise 000000.
            ResetPasswordActivity wrong = open(code.equals("000000") ? "111111" : "000000");
            submit(wrong, "newpass1");
            await(wrong, R.string.tip_veri_code_error);
            // The failed reset must not set a result, so the result stays RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).getResultCode());

            ResetPasswordActivity reset = open(code);
            submit(reset, "newpass1");
            await(reset, R.string.tip_reset_password_success);
            assertTrue(reset.isFinishing());
            // The new password signs the user in (the account sign-in takes it as typed).
            assertTrue(post("/android/users/loginV2?phone=" + PHONE + "&password=newpass1").contains("\"code\":1"));
        } finally {
            backend.shutdown();
        }
    }

    private static ResetPasswordActivity open(String code) {
        return Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                        .putExtra("phone_number", PHONE).putExtra("verification_code", code)).setup().get();
    }

    /**
     * The same password goes into both the password field and its confirmation, so a mismatch
     * cannot be why a reset fails.
     */
    private static void submit(ResetPasswordActivity screen, String password) {
        ((RichInputCell) screen.findViewById(R.id.input_password)).getInputView().setText(password);
        ((RichInputCell) screen.findViewById(R.id.input_password_confirm)).getInputView().setText(password);
        screen.findViewById(R.id.text_finish).performClick();
    }

    /**
     * The POST carries an empty body to the base URL from the system property. The response body
     * is returned whatever the status code, and callers check its contents.
     */
    private static String post(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("vallenix.api.base") + path).post(RequestBody.create(new byte[0])).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * The loop polls up to 100 rounds of 50 ms until the latest toast's text equals the string
     * resource, then asserts that it does.
     */
    private static void await(Activity activity, int toast) throws InterruptedException {
        String text = activity.getString(toast);
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
