package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.uni.ui.profile.ProfileSectionItemTextCell;
import com.vallenix.android.zhaojiao.R;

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
		// the numbered listener classes.
		titleBar.setTitle("合作网站登录");
		
		// Sina cell maps to OAUTH_WEIBO, QQ to OAUTH_QQ and Renren to OAUTH_RENREN.
		loginSina.setOnClickListener(new LoginSsoListActivity$1(this));
		
		loginQQ.setOnClickListener(new LoginSsoListActivity$2(this));
		
		loginRenren.setOnClickListener(new LoginSsoListActivity$3(this));
	}
	
}
