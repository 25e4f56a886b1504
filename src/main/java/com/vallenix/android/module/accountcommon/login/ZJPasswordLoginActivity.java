/*
 * Takes the "/login/password" route at priority 1: a successful login runs prepareLogin and then
 * loginAndNavigate with isNew false, and back simply finishes the activity.
 */
package com.vallenix.android.module.accountcommon.login;

import com.vallenix.android.module.account.login.PasswordLoginActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * 登陆页
 */
@Route(value = {"/login/password"}, priority = 1)
public class ZJPasswordLoginActivity extends PasswordLoginActivity {

    @Override
    public void onLoginSuccess() {
        prepareLogin();
        ZJLoginUtils.loginAndNavigate(this, false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
