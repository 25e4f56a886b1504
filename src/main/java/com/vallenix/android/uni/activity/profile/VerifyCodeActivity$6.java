package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator2;
import unnamed.ApiException;
import unnamed.ChangePhoneRequest;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * Performs the actual phone change with the already verified code.
 */
final class VerifyCodeActivity$6 extends ChangePhoneRequest {
	private String phoneNumber;
	private VerifyCodeActivity activity;
	
	VerifyCodeActivity$6(VerifyCodeActivity activity, String phoneNumber, String code,
			String phoneNumber2) {
		super(phoneNumber, code);
		this.activity = activity;
		this.phoneNumber = phoneNumber2;
	}
	
	@Override
	protected final void onSuccess(Void data) {
		super.onSuccess(data);
		MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_change_phone_succ");
		ToastUtil.show("绑定账号已更改成功");
		// After the change the stored user is cleared and login starts with the new number. The
		// "user.logout" broadcast lets other open screens react, then this screen closes.
		UserPrefs.getInstance().clearUser();
		ActivityNavigator2.startLogin(getActivity(), phoneNumber, null, true);
		ActivityHolder.getInstance().broadcast("user.logout");
		activity.finish();
	}
	
	@Override
	protected final void onWrongCode() {
		ToastUtil.show(R.string.tip_veri_code_error);
		// Clearing the field disables the finish button through the watcher.
		activity.verifyCodeView.setText("");
	}
	
	@Override
	protected final void onNotExist() {
		ToastUtil.show(activity.getString(R.string.user_center_phone_number_not_exist));
	}
	
	@Override
	protected final void onConflict() {
		ToastUtil.show(activity.getString(R.string.tip_mobile_conflict));
	}
	
	@Override
	protected final void onError(ApiException e) {
		super.onError(e);
	}
	
	@Override
	protected final void onFinish() {
		super.onFinish();
		activity.dialogHelper.dismiss(ProgressDialogFragment.class);
	}
	
}
