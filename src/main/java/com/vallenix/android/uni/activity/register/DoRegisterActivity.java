/*
 * Base for registration screens: onRegisterSuccess logs the success event, and finishRegister
 * hands off to ActivityUtils.afterRegister.
 */
package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.activity.base.BaseActivity;

import unnamed.ActivityUtils;

public abstract class DoRegisterActivity extends BaseActivity {
    /**
     * The new account is signed in.
     */
    protected void onRegisterSuccess() {
        logger.logEvent("注册", "注册成功");
    }

    protected void finishRegister() {
        ActivityUtils.afterRegister(this);
    }
}
