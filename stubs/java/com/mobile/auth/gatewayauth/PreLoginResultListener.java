// Stand-in for the phone-number sign-in SDK (com.mobile.auth.gatewayauth): result of prefetching the sign-in page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String error);
}
