package com.vallenix.android.module.account.privacy;

import android.content.Intent;

import unnamed.PrefUtils;

/**
 * The user's consent to the privacy policy. Consent is recorded for a policy version
 * (UniApplication.initAfterPrivacy stores it), so a new version asks again.
 */
public class PrivacyManager {

    private static final int VERSION = 1;

    public static int getVersion() {
        return VERSION;
    }

    public static boolean isAgreed() {
        return PrefUtils.get("privacy", "agreed_version", 0) == VERSION;
    }

    /**
     * True when the launch intent asks to enter as a tourist (extra "login_as_tourist").
     */
    public static boolean shouldLoginAsTourist(Intent intent) {
        return intent != null && intent.getBooleanExtra("login_as_tourist", false);
    }
}
