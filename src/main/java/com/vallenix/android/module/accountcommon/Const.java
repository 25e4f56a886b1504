package com.vallenix.android.module.accountcommon;

/**
 * Constants shared by the account screens.
 */
public class Const {

    /**
     * The app name the WeChat login and bind endpoints expect in their "app" parameter.
     */
    public static final String FB_ENV = "VALLENIX_TEACHER_APP";
}
