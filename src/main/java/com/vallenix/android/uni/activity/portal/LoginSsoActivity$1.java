package com.vallenix.android.uni.activity.portal;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;

import unnamed.AnalyticsHelper;
import unnamed.AppEnvironment;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.FbWebViewClient;
import unnamed.ToastUtil;

/**
 * Watches page loads for the completion and cancel callback URLs. It decides the result from query
 * parameters in those URLs.
 */
final class LoginSsoActivity$1 extends FbWebViewClient {
    private LoginSsoActivity activity;

    LoginSsoActivity$1(LoginSsoActivity activity, FbActivity fbActivity, Class unused) {
        super(fbActivity, null);
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString,
                                    Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        try {
            // Decoded first so that encoded parameters match the patterns. UTF-8 is always
            // supported, so the first catch does not run in practice.
            String decoded = URLDecoder.decode(paramString, "UTF-8");
            paramString = decoded;
        } catch (UnsupportedEncodingException e) {
            AppUtils.logError(this, e);
        } catch (IllegalArgumentException e) {
            AppUtils.logError(this, e);
        }
        if (paramString.contains("/oauth/complete")) {
            Matcher accountNameMatcher = LoginSsoActivity.accountNamePattern.matcher(paramString);
            if (accountNameMatcher.find())
                activity.accountName = accountNameMatcher.group(1);
            Matcher hasPasswordMatcher = LoginSsoActivity.hasPasswordPattern.matcher(paramString);
            if (hasPasswordMatcher.find())
                activity.hasPassword = Boolean.valueOf(hasPasswordMatcher.group(1));
            boolean checkUrl;
            boolean checkLoginFail;
            boolean checkAuthorizedFail;
            // An account that already has a password skips the cookie login and goes straight to
            // the go-to-login dialog.
            if (activity.hasPassword) {
                MobclickAgent.onEvent(activity, "fb_login_third_success");
                activity.dialogs.showDialog(LoginSsoActivity$GoToLoginDialog.class, null);
            } else {
                // 从回调地址中解析设备检查、登录和授权结果
                checkUrl = false;
                checkLoginFail = false;
                checkAuthorizedFail = false;
                // deviceCheck=false wins over any login flag. The toast below is then shown
                // whatever the other flags say.
                if (paramString.contains("deviceCheck=false")) {
                    checkAuthorizedFail = true;
                } else if (paramString.contains("login=true")) {
                    checkLoginFail = true;
                } else if (paramString.contains("login=false")) {
                    checkLoginFail = false;
                } else {
                    AppUtils.logError(this, "parse login failed, url=" + paramString);
                    checkLoginFail = false;
                }
                // authorized is read separately from login. The cookie login needs
                // authorized=true.
                if (paramString.contains("authorized=true")) {
                    checkUrl = true;
                } else if (paramString.contains("authorized=false")) {
                    checkUrl = false;
                } else {
                    checkUrl = false;
                    AppUtils.logError(this, "parse authorized failed, url=" + paramString);
                }
                // The device-limit case only shows a toast and leaves the page open.
                if (checkAuthorizedFail) {
                    ToastUtil.show(R.string.login_device_limited);
                } else {
                    if (checkLoginFail) {
                        Long userId = null;
                        try {
                            Matcher userIdMatcher = LoginSsoActivity.userIdPattern.matcher(paramString);
                            if (userIdMatcher.find()) {
                                // A value too large for a long, such as 20 digits, throws
                                // NumberFormatException. The catch logs it and userId stays null.
                                userId = Long.valueOf(userIdMatcher.group(1));
                            }
                        } catch (Throwable throwable) {
                            AppUtils.logError(this, throwable);
                        }
                        // userId is used only for this log line. A missing one does not stop the
                        // flow.
                        if (userId == null) {
                            AppUtils.logError(this, "parse userId failed, url=" + paramString);
                        }
                    }
                    String cookie = CookieManager.getInstance().getCookie(
                            AppEnvironment.getInstance().getServer().getCookieUrl());
                    // A missing cookie or a missing or false authorized flag ends here with a
                    // toast and no dialog.
                    if (!checkUrl || cookie == null) {
                        ToastUtil.show(R.string.oauth_failed);
                        return;
                    }
                    // login=true logs in with the cookie. Any other value shows the fail dialog
                    // and records the failure.
                    if (checkLoginFail) {
                        new LoginSsoActivity$2(activity, cookie).execute(this.activity);
                    } else {
                        activity.dialogs.showDialog(LoginSsoActivity$LoginFailDialog.class, null);
                        EventLogger.getInstance().logEvent("错误", "合作网站登录页", "登录失败");
                        AnalyticsHelper.getInstance();
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("reason", "SsoFail");
                        AnalyticsHelper.logEvent(this.activity.getBaseContext(),
                                "third_login_fail", params);
                    }
                }
            }
        } else {
            if (paramString.contains("/oauth/cancel")) {
                // The cancel URL returns RESULT_CANCELED to the caller and closes the screen.
                activity.setResult(FbActivity.RESULT_CANCELED);
                activity.finish();
            }
        }
    }
}
