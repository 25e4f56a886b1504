/*
 * Lists three third-party accounts as cells, and a tap on one opens the SSO login screen with the
 * matching LoginType. Each tap first logs its own analytics event and checks the network, showing
 * a toast instead of navigating when none is available. The three listener classes each keep the
 * activity as context.
 */
package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.uni.ui.profile.ProfileSectionItemTextCell;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.LoginType;
import unnamed.ToastUtil;

/**
 * 选择第三方账户登陆
 * 
 * 新浪微博，QQ，人人
 */
public class LoginSsoListActivity extends BaseActivity {
	
	@ViewId(R.id.login_sina)
	private ProfileSectionItemTextCell loginSina;
	@ViewId(R.id.login_qq)
	private ProfileSectionItemTextCell loginQQ;
	@ViewId(R.id.login_renren)
	private ProfileSectionItemTextCell loginRenren;
	
	@ViewId(R.id.title_bar)
	private BackBar titleBar;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_login_sso_list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each cell below starts the SSO screen with its own LoginType. The clicks are handled by
		// the listener classes below.
		titleBar.setTitle("合作网站登录");
		
		// Each listener gets this activity and uses it for the analytics event, the toast and the
		// navigation.
		loginSina.setOnClickListener(new WeiboLoginClickListener(this));
		
		loginQQ.setOnClickListener(new QqLoginClickListener(this));
		
		loginRenren.setOnClickListener(new RenrenLoginClickListener(this));
	}

	/**
	 * The three listener classes differ only in their event name and in the LoginType they pass.
	 */
	static final class WeiboLoginClickListener implements View.OnClickListener {
		WeiboLoginClickListener(LoginSsoListActivity loginSsoListActivity) {
			activity = loginSsoListActivity;
		}

		private LoginSsoListActivity activity;

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(activity, "fb_login_third_weibo");
			// Stays true unless the network check fails and the toast is shown; only then is
			// navigation skipped.
			boolean showNetworkToast = true;
			// Network availability is checked against the application instance, not against this
			// activity.
			if (!AppUtils.isNetworkAvailable(UniApplication.getInstance())) {
				ToastUtil.show(activity, R.string.network_not_available);
				showNetworkToast = false;
			}
			if (showNetworkToast) {
				ActivityNavigator.startSsoLogin(activity, LoginType.OAUTH_WEIBO);
			}
		}
	}

	static final class QqLoginClickListener implements View.OnClickListener {
		QqLoginClickListener(LoginSsoListActivity loginSsoListActivity) {
			activity = loginSsoListActivity;
		}

		private LoginSsoListActivity activity;

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(activity, "fb_login_third_QQ");
			boolean showNetworkToast = true;
			if (!AppUtils.isNetworkAvailable(UniApplication.getInstance())) {
				ToastUtil.show(activity, R.string.network_not_available);
				showNetworkToast = false;
			}
			if (showNetworkToast) {
				ActivityNavigator.startSsoLogin(activity, LoginType.OAUTH_QQ);
			}
		}
	}

	static final class RenrenLoginClickListener implements View.OnClickListener {
		RenrenLoginClickListener(LoginSsoListActivity loginSsoListActivity) {
			activity = loginSsoListActivity;
		}

		private LoginSsoListActivity activity;

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(activity, "fb_login_third_renren");
			boolean showNetworkToast = true;
			if (!AppUtils.isNetworkAvailable(UniApplication.getInstance())) {
				ToastUtil.show(activity, R.string.network_not_available);
				showNetworkToast = false;
			}
			if (showNetworkToast) {
				ActivityNavigator.startSsoLogin(activity, LoginType.OAUTH_RENREN);
			}
		}
	}
}
