/*
 * Robolectric tests of the sign-in screens: the entry screen's three buttons, password sign-in
 * against a local Backend, and the partner sign-in web page. Each test builds its activity with
 * setup(), clicks views, and reads the started intents or the WebView state through Robolectric
 * shadows. The password test polls the main looper because the sign-in answer arrives
 * asynchronously. The partner tests need no backend, only the URL the page loaded.
 */
package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LoginType;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void theEntryOpensSignInSignUpAndPartners() {
        // setup() drives the activity through create, start and resume, so its click listeners are
        // bound before the clicks below.
        LoginRegisterActivity entry = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        entry.findViewById(R.id.text_login).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent started by its own click.
        assertEquals(LoginActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.text_register).performClick();
        // The register screen is compared by its class name as a string rather than by a class
        // literal.
        assertEquals("com.vallenix.android.uni.activity.register.RegisterMobileActivity",
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.login_sso).performClick();
        assertEquals(LoginSsoListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsClearedAndTheRightOneOpensHome() throws Exception {
        // The Backend is started before the activity so the sign-in request gets an answer; the
        // finally block stops it even when an assertion fails.
        Backend backend = new Backend();
        backend.start();
        try {
            // The "account" extra fills in the account, so the test only has to type a password.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("account", "13800000001"))
                    .setup().get();
            RichInputCell password = login.findViewById(R.id.input_password);
            password.getInputView().setText("wrong-pass");
            login.findViewById(R.id.text_login).performClick();
            // Polls up to 100 times with a 50 ms sleep each (about 5 s), running queued
            // main-looper tasks each round, until the screen clears the refused password; the loop
            // never fails itself, so a timeout shows up in the assertion below.
            for (int i = 0; i < 100 && password.getInputText().length() > 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("", password.getInputText());

            // The correct password for the account from the "account" extra leads to the home
            // screen.
            password.getInputView().setText("demo-pass-1");
            login.findViewById(R.id.text_login).performClick();
            Intent home = null;
            // Stops at the first started intent and keeps it in home; if none arrives in about 5
            // s, home stays null and assertNotNull fails.
            for (int i = 0; i < 100 && home == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                home = shadowOf(login).getNextStartedActivity();
            }
            assertNotNull(home);
            assertEquals("com.vallenix.truman.activity.HomeActivity", home.getComponent().getClassName());
            // The sign-in screen finishes itself after starting home, so back does not return to
            // it.
            assertTrue(login.isFinishing());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void thePartnerSignInLoadsThePartnersPage() {
        LoginSsoActivity sso = Robolectric.buildActivity(LoginSsoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSsoActivity.class).putExtra("type", LoginType.OAUTH_QQ))
                .setup().get();
        // With the OAUTH_QQ type, the page loads a URL ending in /oauth/qq.
        assertTrue(shadowOf((WebView) sso.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/oauth/qq"));
    }

    @Test
    public void aCancelAddressWithAPercentSignThatStartsNoEscapeStillClosesThePartnerSignIn() {
        LoginSsoActivity sso = Robolectric.buildActivity(LoginSsoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSsoActivity.class).putExtra("type", LoginType.OAUTH_QQ))
                .setup().get();
        WebView web = sso.findViewById(R.id.web_view);
        // Builds the cancel address from the loaded URL, keeping its scheme and host; "100%" ends
        // in a percent sign with no two hex digits after it, which a strict percent-decoder
        // rejects.
        String cancel = shadowOf(web).getLastLoadedUrl().replace("/oauth/qq", "/oauth/cancel?progress=100%");
        // Calls the WebViewClient directly, as a navigation in the page would, without loading
        // anything.
        shadowOf(web).getWebViewClient().onPageStarted(web, cancel, null);
        assertTrue(sso.isFinishing());
        // Closing through the cancel address reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sso).getResultCode());
    }
}
