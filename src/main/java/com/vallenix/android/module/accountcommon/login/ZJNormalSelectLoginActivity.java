/*
 * Takes the "/login/select" route at priority 1 and changes only tourist login, which runs
 * prepareLogin and then ZJLoginUtils.touristLogin.
 */
package com.vallenix.android.module.accountcommon.login;

import com.vallenix.android.module.account.login.NormalSelectLoginActivity;
import com.vallenix.android.router.annotation.Route;

@Route(value = {"/login/select"}, priority = 1)
public class ZJNormalSelectLoginActivity extends NormalSelectLoginActivity {


    @Override
    public void onTouristLogin() {
        prepareLogin();
        ZJLoginUtils.touristLogin(this);
    }
}
