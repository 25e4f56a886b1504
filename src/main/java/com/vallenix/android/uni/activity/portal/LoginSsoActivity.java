/*
 * Shows a third-party sign-in page in a WebView, reads the result from the query string of the
 * callback URL the page moves to, and turns it into a toast, a dialog or a cookie-based login
 * request. onCreate picks the title and start URL from the LoginType extra. SsoWebViewClient
 * inspects each URL as it starts loading, writes accountName and hasPassword into the activity,
 * and may start CookieLoginTask, which exchanges the session cookie for a User. Clicks and cancels
 * on the three dialogs come back as broadcasts that onBroadcast turns into navigation and
 * finish().
 */
package com.vallenix.android.uni.activity.portal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppEnvironment;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.DialogIntentHelper;
import unnamed.EventLogger;
import unnamed.FbWebViewClient;
import unnamed.HostConfig;
import unnamed.LoginApiTask;
import unnamed.LoginType;
import unnamed.PauseEvent;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * 通过第三方账户登录。
 * 
 * 加载第三方登录页面、分析登录页面返回的数据、根据结果提示用户或弹出对话框
 */
public class LoginSsoActivity extends BaseActivity{

	/**
	 * Captures an optionally negative decimal id: "userId=-12" gives "-12", which Long.valueOf
	 * later parses to -12.
	 */
	static final Pattern userIdPattern = Pattern.compile("userId=(\\-?[\\d]+)");
	static {
		Pattern.compile("name=([^&]+)");
	}
	/**
	 * Each capture stops at the next '&', so "fenbiname=abc&haspassword=true" gives "abc" and
	 * "true".
	 */
	static final Pattern accountNamePattern = Pattern.compile("fenbiname=([^&]+)");
	static final Pattern hasPasswordPattern = Pattern.compile("haspassword=([^&]+)");
	
	@ViewId(R.id.web_view)
	private WebView webView;
	@ViewId(R.id.title_bar)
	private BackBar titleBar;

	/**
	 * Read from the "type" extra in onCreate and reused to reload the page in onActivityResult; a
	 * missing extra leaves it null, and switching on a null enum throws NullPointerException.
	 */
	private LoginType loginType;
	/**
	 * Built in the field initializer so it exists before onCreate attaches it; it keeps this
	 * activity and writes accountName and hasPassword into it.
	 */
	private FbWebViewClient webViewClient = new SsoWebViewClient(this, this, null);
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_login_sso;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 拿到登陆方式
        loginType = (LoginType) getIntent().getSerializableExtra(
                "type");

        // BackBar修改显示文字
        switch (loginType) {
        case OAUTH_QQ:
            titleBar.setTitle(R.string.login_sso_qq_title);
            break;
        case OAUTH_RENREN:
            titleBar.setTitle(R.string.login_sso_renren_title);
            break;
        case OAUTH_WEIBO:
            titleBar.setTitle(R.string.login_sso_weibo_title);
            break;
        default:
            titleBar.setTitle(R.string.login_sso_title);
        }

        // 设置响应用户跳入登陆页面成功后的跳转
        webView.setWebViewClient(webViewClient);
        // 设置javascript启用
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置完成后加载登陆页
        webView.setWebChromeClient(new WebChromeClient());
        // HostConfig.buildUrl turns the type's path into the start URL; every later navigation
        // from it passes through webViewClient.onPageStarted.
        webView.loadUrl(HostConfig.buildUrl(loginType.path));
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // 终止网页请求
        webView.stopLoading();
    }
	
	@Override
	protected void onPause() {
		super.onPause();

		// Every pause removes all cookies and syncs the removal, so the session cookie that
		// SsoWebViewClient reads only exists while this screen is in front.
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request code 3 reloads the login page instead of reaching the
        // superclass; every other result goes to super.
        if (requestCode == 3 && resultCode == RESULT_CANCELED) {
            // 重新加载页面
            webView.loadUrl(HostConfig.buildUrl(loginType.path));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	/**
	 * Filled by SsoWebViewClient from the callback URL and read by onBroadcast to prefill the next
	 * screen; they keep null and false until a URL carries them, and keep old values if a later
	 * URL lacks them.
	 */
	String accountName;
	boolean hasPassword;
	
    // 在父类注册的消息之外，再监听对话框的消息
    @Override
    public final BroadcastFilter createBroadcastFilter() {
        return super
                .createBroadcastFilter()
                .addAction("DIALOG_BUTTON_CLICKED", this)
                .addAction("DIALOG_CANCELED", this);
    };

    // 处理上面注册的对话框消息
    @Override
    public final void onBroadcast(Intent broadcastIntent) {
        super.onBroadcast(broadcastIntent);

        if (broadcastIntent.getAction().equals(
        		"DIALOG_BUTTON_CLICKED")) {
			PauseEvent pauseEvent = new PauseEvent(broadcastIntent);

			// The failure dialog's button only closes; the other two open set-password or login
			// with accountName and then finish, so this screen is not returned to.
			if (pauseEvent.isFor(this, LoginFailDialog.class)) {
				finish();
			} else if (pauseEvent.isFor(this, GoToSetPwdDialog.class)) {
				ActivityNavigator.gotoSetPassword(this, accountName);
				finish();
			}
			else if (pauseEvent.isFor(this, GoToLoginDialog.class)) {
				ActivityNavigator.gotoLogin(this, accountName, null, true);
				finish();
			}

		} else if (broadcastIntent.getAction().equals(
				"DIALOG_CANCELED")) {
			// Cancelling any of the three dialogs finishes the activity without navigating
			// anywhere.
			DialogIntentHelper intentHelper = new DialogIntentHelper(
					broadcastIntent);
			if (intentHelper.isFor(this, LoginFailDialog.class)) {
				finish();
			} else if (intentHelper.isFor(this, GoToSetPwdDialog.class)) {
				finish();
			} else if (intentHelper.isFor(this, GoToLoginDialog.class)) {
				finish();
			}
		}
    }

	static final class SsoWebViewClient extends FbWebViewClient {
		private LoginSsoActivity activity;

		/**
		 * The third argument is ignored and the superclass receives null for its second one.
		 */
		SsoWebViewClient(LoginSsoActivity activity, FbActivity fbActivity, Class unused) {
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
				// When decoding fails, for example on a malformed % escape, the raw URL is kept
				// and matched as it is.
				AppUtils.logError(this, e);
			} catch (IllegalArgumentException e) {
				AppUtils.logError(this, e);
			}
			// Only a URL containing "/oauth/complete" carries a result; one containing
			// "/oauth/cancel" ends with RESULT_CANCELED; any other URL just loads.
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
				// With haspassword=true the success event is logged and GoToLoginDialog shown, and
				// none of the flags below or the cookie is examined.
				if (activity.hasPassword) {
					MobclickAgent.onEvent(activity, "fb_login_third_success");
					activity.dialogs.showDialog(GoToLoginDialog.class, null);
				} else {
					// 从回调地址中解析设备检查、登录和授权结果
					checkUrl = false;
					checkLoginFail = false;
					checkAuthorizedFail = false;
					// deviceCheck=false wins over any login flag; login=true sets checkLoginFail,
					// while login=false or no flag leaves it false, and the missing case is also
					// logged.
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
					// checkUrl is true only when authorized=true appears; a missing flag counts as
					// false and is logged.
					if (paramString.contains("authorized=true")) {
						checkUrl = true;
					} else if (paramString.contains("authorized=false")) {
						checkUrl = false;
					} else {
						checkUrl = false;
						AppUtils.logError(this, "parse authorized failed, url=" + paramString);
					}
					// For example "deviceCheck=false&login=true" shows only the device-limit toast
					// and stops.
					if (checkAuthorizedFail) {
						ToastUtil.show(R.string.login_device_limited);
					} else {
						if (checkLoginFail) {
							// A userId that does not match or does not fit in a Long is caught and
							// logged rather than stopping the flow.
							Long userId = null;
							try {
								Matcher userIdMatcher = LoginSsoActivity.userIdPattern.matcher(paramString);
								if (userIdMatcher.find()) {
									userId = Long.valueOf(userIdMatcher.group(1));
								}
							} catch (Throwable throwable) {
								AppUtils.logError(this, throwable);
							}
							if (userId == null) {
								AppUtils.logError(this, "parse userId failed, url=" + paramString);
							}
						}
						// Without authorized=true or without a cookie for the server's cookie URL,
						// a failure toast is shown and nothing else happens.
						String cookie = CookieManager.getInstance().getCookie(
								AppEnvironment.getInstance().getServer().getCookieUrl());
						if (!checkUrl || cookie == null) {
							ToastUtil.show(R.string.oauth_failed);
							return;
						}
						// For example "authorized=true&login=true" with a cookie starts
						// CookieLoginTask, while "authorized=true&login=false" shows
						// LoginFailDialog and logs the failure.
						if (checkLoginFail) {
							new CookieLoginTask(activity, cookie).execute(this.activity);
						} else {
							activity.dialogs.showDialog(LoginFailDialog.class, null);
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
					activity.setResult(FbActivity.RESULT_CANCELED);
					activity.finish();
				}
			}
		}
	}

	/**
	 * Sends the cookie through LoginApiTask; on success the returned User is stored under its
	 * email and GoToSetPwdDialog leads on to the set-password screen.
	 */
	static final class CookieLoginTask extends LoginApiTask {
		CookieLoginTask(LoginSsoActivity activity, String cookie) {
			super(cookie);
			this.activity = activity;
		}

		private LoginSsoActivity activity;

		@Override
		protected final void onSuccess(Object data) {
			User user = (User) data;
			MobclickAgent.onEvent(getContext(), "fb_login_third_success");
			UserPrefs.getInstance().saveUser(user.getEmail(), user, true);
			activity.dialogs.showDialog(GoToSetPwdDialog.class, null);
		}

		@Override
		public final void onFail(ApiException exception) {
			// On failure the activity stays on the page; the error is logged, reported to
			// analytics and shown as a toast.
			AppUtils.logError(this, exception);
			MobclickAgent.onEvent(getContext(), "fb_login_third_fail");
			ToastUtil.show(R.string.oauth_failed);
			AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(), "third_login_fail", exception);
		}
	}

	/**
	 * Passes null as its button text; its click or cancel reaches onBroadcast, where it opens the
	 * login screen.
	 */
	public static class GoToLoginDialog extends DefaultAlertDialogFragment {
		@Override
		protected final String getTitle() {
			return getString(R.string.login_sso_succ);
		}

		@Override
		protected final String getMessage() {
			return getString(R.string.login_sso_to_login_tip);
		}

		@Override
		protected final String getButtonText() {
			return null;
		}
	}

	/**
	 * Shown after a successful cookie login; its click in onBroadcast opens the set-password
	 * screen with accountName.
	 */
	public static class GoToSetPwdDialog extends DefaultAlertDialogFragment {
		@Override
		protected final String getTitle() {
			return getString(R.string.login_sso_succ);
		}

		@Override
		protected final String getMessage() {
			return getString(R.string.login_sso_to_set_pwd_tip);
		}

		@Override
		protected final String getButtonText() {
			return null;
		}
	}

	/**
	 * Shown when the callback reports login=false; either clicking or cancelling it finishes the
	 * activity.
	 */
	public static class LoginFailDialog extends DefaultAlertDialogFragment {
		@Override
		protected final String getTitle() {
			return getString(R.string.login_sso_fail);
		}

		@Override
		protected final String getMessage() {
			return getString(R.string.login_sso_fail_tip);
		}

		@Override
		protected final String getButtonText() {
			return null;
		}
	}
}
