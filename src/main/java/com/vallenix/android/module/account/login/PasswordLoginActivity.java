/*
 * Phone-and-password sign-in screen. login sends both values as a form map. On success it saves
 * the returned user in UserSession and makes that user current, then onLoginSuccess hides the
 * keyboard, opens home and finishes this screen. prepareLogin is kept separate so a subclass can
 * override it.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.HashMap;
import java.util.Map;

import unnamed.NavigationHelper;
import unnamed.UserSession;
import unnamed.eye;
import unnamed.jse;

/**
 * Sign-in by phone and password.
 */
public class PasswordLoginActivity extends BaseActivity {

    public EditText phoneInput;
    public EditText passwordInput;

    @Override
    public int getLayoutId() {
        return R.layout.account_login_password_activity;
    }

    @Override
    public boolean needLogin() {
        // False so the screen can open before anyone is signed in.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneInput = findViewById(R.id.login_phone);
        passwordInput = findViewById(R.id.login_password_input);
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
    }

    public void login() {
        Map<String, String> query = new HashMap<>();
        // The phone is trimmed but the password below is sent exactly as typed, so leading or
        // trailing spaces stay part of the password.
        query.put("phone", phoneInput.getText().toString().trim());
        query.put("password", passwordInput.getText().toString());
        LoginApi.create().passwordLogin(query)
                .C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<User>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<User> rsp) {
                        // Missing data means the sign-in failed: the server message is shown and
                        // the session is left untouched.
                        if (rsp.getData() == null) {
                            ToastUtils.showShort(rsp.getMsg());
                            return;
                        }
                        // Same order as the code sign-in: save the user under the phone, then make
                        // that phone current.
                        UserSession.getInstance().saveUser(rsp.getData().getPhone(), rsp.getData());
                        UserSession.getInstance().setCurrentPhone(rsp.getData().getPhone());
                        onLoginSuccess();
                    }
                });
    }

    public void onLoginSuccess() {
        // Keyboard first, then home, then finish, so this screen leaves no open keyboard behind.
        prepareLogin();
        NavigationHelper.openHome(this, true);
        finish();
    }

    /**
     * Closes the keyboard before the screen is left for the next one.
     */
    public void prepareLogin() {
        KeyboardUtils.hideSoftInput(this);
    }
}
