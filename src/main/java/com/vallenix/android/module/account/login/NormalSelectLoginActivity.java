/*
 * Phone-and-code sign-in screen that also routes to password sign-in and tourist sign-in. Clicks
 * are wired in onCreate to sendVerification, login and onTouristLogin. login either binds the
 * phone to the current tourist account or does a quick login. It then saves the returned user in
 * UserSession and makes that user current. Finally, onLoginSuccess hides the keyboard, opens home
 * and closes this screen. onTouristLogin and prepareLogin are the hooks a subclass can override.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import retrofit2.Response;
import unnamed.LoginManager;
import unnamed.NavigationHelper;
import unnamed.Router;
import unnamed.UserSession;
import unnamed.eye;
import unnamed.jse;

/**
 * Sign-in by phone and verification code; from here the password sign-in and the tourist
 * sign-in are chosen. A tourist's account becomes the signed-in user.
 */
public class NormalSelectLoginActivity extends BaseActivity {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCode;

    @Override
    public int getLayoutId() {
        return R.layout.account_login_select_activity;
    }

    @Override
    public boolean needLogin() {
        // Returning false lets this screen open without a signed-in user, which a sign-in screen
        // needs.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneInput = findViewById(R.id.login_phone);
        codeInput = findViewById(R.id.login_verification);
        sendCode = findViewById(R.id.login_send_verification);
        sendCode.setOnClickListener(v -> sendVerification());
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
        // Password sign-in is opened by route path rather than by class, and this screen stays
        // underneath it.
        findViewById(R.id.login_password).setOnClickListener(v -> Router.getInstance().open(this, "/login/password"));
        findViewById(R.id.login_tourist).setOnClickListener(v -> onTouristLogin());
    }

    public void sendVerification() {
        // The phone is trimmed before sending, and "login" is passed as the purpose of the code.
        // Requests run on eye.b() and results arrive on jse.a() for the UI updates below.
        LoginApi.create().sendVerification(phoneInput.getText().toString().trim(), "login")
                .C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<Response<Void>>(this) {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        // Success here means the HTTP status was successful. Any other status is
                        // reported to the user as an invalid phone number.
                        if (response.isSuccessful()) {
                            // Disabling the button keeps the same code from being requested again
                            // by repeated taps.
                            sendCode.setEnabled(false);
                            ToastUtils.showShort(R.string.account_login_verification_sent);
                        } else {
                            ToastUtils.showShort(R.string.account_login_phone_invalid);
                        }
                    }
                });
    }

    public void login() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // The sign-in state is read at click time. A tourist binds the phone and code to the
        // tourist account by passing the stored tourist token, so the tourist's account becomes
        // the signed-in user. Anyone else uses quickLogin. Both calls get the same empty third
        // argument and share one observer.
        LoginApi api = LoginApi.create();
        (LoginManager.getInstance().isTourist()
                ? api.touristBind(phone, code, "", LoginManager.getInstance().getTouristToken())
                : api.quickLogin(phone, code, ""))
                .C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<User>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<User> rsp) {
                        // A response without user data counts as a failed sign-in: the server's
                        // message is shown and nothing is stored.
                        if (rsp.getData() == null) {
                            ToastUtils.showShort(rsp.getMsg());
                            return;
                        }
                        // The user is saved under their phone first and then marked as current, so
                        // the current phone always has a saved user behind it.
                        UserSession.getInstance().saveUser(rsp.getData().getPhone(), rsp.getData());
                        UserSession.getInstance().setCurrentPhone(rsp.getData().getPhone());
                        onLoginSuccess();
                    }
                });
    }

    public void onLoginSuccess() {
        // The keyboard is hidden before home opens and this screen finishes, so it is not left
        // showing over the next screen.
        prepareLogin();
        NavigationHelper.openHome(this, true);
        finish();
    }

    /**
     * Tourist sign-in: each app signs tourists in its own way.
     */
    public void onTouristLogin() {
    }

    /**
     * Closes the keyboard before the screen is left for the next one.
     */
    public void prepareLogin() {
        KeyboardUtils.hideSoftInput(this);
    }
}
