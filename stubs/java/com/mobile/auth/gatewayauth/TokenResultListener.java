// Stand-in for the phone-number sign-in SDK (com.mobile.auth.gatewayauth): result of a sign-in token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
