/*
 * An entry screen offering login, free registration and partner-site login. Each of the three
 * buttons logs a MobclickAgent event and an EventLogger entry before opening its screen. A long
 * press on the logo shows the device id in a toast, copies the same id to the clipboard and sends
 * an error report. None of these actions finishes this screen, so it stays underneath whatever it
 * opens.
 */
package com.vallenix.android.uni.activity.portal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.register.RegisterMobileActivity;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.AppEnvironment;
import unnamed.ErrorReporter;
import unnamed.EventLogger;

public class LoginRegisterActivity extends BaseActivity {

    @ViewId(R.id.logo)
    private View logoImageView;

    @ViewId(R.id.text_login)
    private View btnLogin;

    @ViewId(R.id.text_register)
    private View btnRegister;

    @ViewId(R.id.login_sso)
    private View loginSso;

    @Override
    protected final int getActionBarMode() {
        return 0;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.portal_activity_login_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MobclickAgent.onEvent(LoginRegisterActivity.this, "fb_login_btn");
                // The EventLogger entry takes a page label and an action label. All three buttons
                // use the same page label.
                EventLogger.getInstance().logEvent("引导页", "登录");
                ActivityNavigator.openLogin(LoginRegisterActivity.this, null, null, false);
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MobclickAgent.onEvent(LoginRegisterActivity.this, "fb_registered_btn");
                EventLogger.getInstance().logEvent("引导页", "免费注册账号");
                ActivityNavigator.openActivity(LoginRegisterActivity.this, RegisterMobileActivity.class);
            }
        });
        loginSso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.getInstance().logEvent("引导页", "合作网站登录");
                MobclickAgent.onEvent(LoginRegisterActivity.this, "fb_login_third");
                ActivityNavigator.openActivity(LoginRegisterActivity.this, LoginSsoListActivity.class);
            }
        });
        logoImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The id is read once and used for both the toast text and the clipboard, so the
                // pasted value matches the one shown.
                String deviceId = AppEnvironment.getInstance().getDeviceId();
                String tip = String.format("设备号 %s 已经复制到粘贴板", deviceId);
                Toast.makeText(LoginRegisterActivity.this, tip, Toast.LENGTH_LONG).show();

                // 加到剪切板
                ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // The clip label is empty, since only the text matters when pasting.
                cm.setPrimaryClip(ClipData.newPlainText("", deviceId));

                // An error report is sent on every long press, along with the copy.
                ErrorReporter.getInstance().sendReport();

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
