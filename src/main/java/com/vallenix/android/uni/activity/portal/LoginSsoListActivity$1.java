package com.vallenix.android.uni.activity.portal;

import android.view.View;

import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator2;
import unnamed.AppUtils;
import unnamed.LoginType;
import unnamed.ToastUtil;

/**
 * Logs the Weibo click, then opens SSO login only when the network is available. Otherwise it
 * shows a toast and stays on the list.
 */
final class LoginSsoListActivity$1 implements View.OnClickListener {
    LoginSsoListActivity$1(LoginSsoListActivity loginSsoListActivity) {
        activity = loginSsoListActivity;
    }

	private LoginSsoListActivity activity;

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "fb_login_third_weibo");
        boolean showNetworkToast = true;
        if (!AppUtils.isNetworkAvailable(UniApplication.getInstance())) {
            ToastUtil.show(activity, R.string.network_not_available);
            showNetworkToast = false;
        }
        if (showNetworkToast) {
            ActivityNavigator2.startSsoLogin(activity, LoginType.OAUTH_WEIBO);
        }
    }
}
