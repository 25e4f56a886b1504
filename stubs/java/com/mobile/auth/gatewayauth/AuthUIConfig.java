// Stand-in for the phone-number sign-in SDK (com.mobile.auth.gatewayauth): the look of its sign-in page.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    public int numberSize;
    public int numFieldOffsetYBottom;
    public int loginButtonOffsetYBottom;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            config.numFieldOffsetYBottom = offset;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            config.loginButtonOffsetYBottom = offset;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
