/*
 * Drives one-tap sign-in. onCreate obtains the SDK helper with this activity as the token listener
 * and checks the environment. If the environment is unavailable, onAuthFailed runs and nothing
 * else happens. Otherwise the UI and XML configs from the subclass builders are applied, a token
 * is requested, and onAuthPageShown runs. SDK results reach the subclass hooks on the UI thread,
 * and onDestroy detaches the listener.
 */
package com.vallenix.android.module.zjaccount.login;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * One-tap sign-in through the phone-number auth SDK: the SDK shows its page, configured by
 * buildUIConfig and buildXmlConfig, and hands back a token. Where the SDK is unavailable, or no
 * token comes, onAuthFailed runs.
 */
public abstract class BaseAuthActivity extends BaseActivity implements TokenResultListener {

    public int phoneMarginTop;
    public int quickLoginMarginTop;
    public PhoneNumberAuthHelper authHelper;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity, so onTokenSuccess and onTokenFailed receive the SDK's results.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), this);
        if (!authHelper.checkEnvAvailable()) {
            onAuthFailed();
            // Returning early skips the config and token request, so onAuthPageShown does not run
            // on this path.
            return;
        }
        authHelper.setAuthUIConfig(buildUIConfig().create());
        authHelper.addAuthRegisterXmlConfig(buildXmlConfig().create());
        // 5000 is the SDK timeout in milliseconds.
        authHelper.getLoginToken(this, 5000);
        // Runs right after the token request is issued, not from an SDK callback.
        onAuthPageShown();
    }

    /**
     * Returns a default builder. Subclasses override it to style the page.
     */
    public AuthUIConfig.Builder buildUIConfig() {
        return new AuthUIConfig.Builder();
    }

    public abstract AuthRegisterXmlConfig.Builder buildXmlConfig();

    public void onAuthPageShown() {
    }

    public abstract void onTokenReceived(String token);

    public abstract void onAuthFailed();

    @Override
    public void onTokenSuccess(String token) {
        // Posts to the UI thread, so onTokenReceived runs there whatever thread the SDK calls
        // from.
        runOnUiThread(() -> onTokenReceived(token));
    }

    @Override
    public void onTokenFailed(String result) {
        // Drops the SDK's result string. Every failure reaches the same onAuthFailed as an
        // unavailable environment.
        runOnUiThread(this::onAuthFailed);
    }

    @Override
    public void onDestroy() {
        if (authHelper != null) {
            // Detaches the listener so the SDK no longer calls into this activity after it is
            // destroyed.
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
    }
}
