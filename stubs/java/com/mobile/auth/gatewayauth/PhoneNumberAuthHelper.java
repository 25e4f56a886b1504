// Stand-in for the phone-number sign-in SDK (com.mobile.auth.gatewayauth): without the SDK and the
// carrier's service, sign-in by phone number is reported as unavailable.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeoutMillis, PreLoginResultListener resultListener) {
        resultListener.onTokenFailed("", "phone-number sign-in is unavailable");
    }

    /**
     * The config is dropped here, whereas the SDK applies it to the look of its sign-in page.
     */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener != null) {
            listener.onTokenFailed("phone-number sign-in is unavailable");
        }
    }
}
