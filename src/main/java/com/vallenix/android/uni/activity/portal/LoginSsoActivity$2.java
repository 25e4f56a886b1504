package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiException;
import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.LoginApiTask;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * Logs in with the WebView session cookie. Success stores the user under its email and offers to
 * set a password.
 */
final class LoginSsoActivity$2 extends LoginApiTask {
    LoginSsoActivity$2(LoginSsoActivity activity, String cookie) {
        super(cookie);
        this.activity = activity;
    }

    private LoginSsoActivity activity;

    @Override
    protected final void onSuccess(Object data) {
        User user = (User) data;
        MobclickAgent.onEvent(getContext(), "fb_login_third_success");
        UserPrefs.getInstance().saveUser(user.getEmail(), user, true);
        // The user is saved before the dialog, so choosing set-password or canceling keeps the
        // login.
        activity.dialogs.showDialog(LoginSsoActivity$GoToSetPwdDialog.class, null);
    }

    @Override
    public final void onFail(ApiException exception) {
        AppUtils.logError(this, exception);
        MobclickAgent.onEvent(getContext(), "fb_login_third_fail");
        ToastUtil.show(R.string.oauth_failed);
        AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(), "third_login_fail", exception);
    }
}
