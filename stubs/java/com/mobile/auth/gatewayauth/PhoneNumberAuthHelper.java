// Stand-in for the phone-number sign-in SDK (com.mobile.auth.gatewayauth): without the SDK and the
// carrier's service, sign-in by phone number is reported as unavailable.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper();
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeoutMillis, PreLoginResultListener resultListener) {
        resultListener.onTokenFailed("", "phone-number sign-in is unavailable");
    }
}
