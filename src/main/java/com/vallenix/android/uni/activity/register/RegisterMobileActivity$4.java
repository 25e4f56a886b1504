package com.vallenix.android.uni.activity.register;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.PasswordEncryptor;
import unnamed.PhoneCheckRequest;
import unnamed.ToastUtil;
import unnamed.VerifyType;

/**
 * Checks that the number is free for registration, then chains the code-sending request.
 * phoneChecked tells onRequestEnd whether the chained request now owns the progress dialog.
 */
final class RegisterMobileActivity$4
extends PhoneCheckRequest {
	private RegisterMobileActivity activity;
	private String phoneNumber;
	private boolean phoneChecked = false;
	
	
	/**
	 * The first number goes to the check request; the second is kept to build the code request.
	 */
	RegisterMobileActivity$4(RegisterMobileActivity activity, String phoneNumber, String phoneNumber2) {
	    super(phoneNumber);
		this.activity = activity;
	    this.phoneNumber = phoneNumber2;
    }
	@Override
	protected final void onRequestStart() {
		super.onRequestStart();
		// Closed either in onRequestEnd when the check did not pass, or by the chained send
		// request.
		this.activity.dialogManager.showDialog(RegisterMobileActivity$SendVeriCodeDialog.class, null);
	}
	@Override
	protected final void onMobileConflict() {
		ToastUtil.show(R.string.tip_mobile_conflict);
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_exists");
	}
	@Override
	protected final void onCheckSucceeded() {
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_succ");
		// Set before the chained request starts, so onRequestEnd leaves the progress dialog open
		// for it.
		this.phoneChecked = true;
		try {
			// 手机号:时间戳 加密后用于发送验证码
			String fbSecureUri = this.phoneNumber + ":" + Long.toString(System.currentTimeMillis());
			new RegisterMobileActivity$5(this.activity, 
					PasswordEncryptor.encrypt(fbSecureUri), VerifyType.REGISTER).call(this.activity);
		} catch (Exception e) {
			// If encryption fails, it is reported and no code request is sent.
			this.phoneChecked = false;
			AppUtils.handleException(this.getActivity(), e);
		}
	}
	@Override
	protected final void onCheckFailed(ApiException e) {
		super.onCheckFailed(e);
		String type = e.getClass().getSimpleName();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_fail", map);
		EventLogger.getInstance().logFailure("手机号注册页");
	}
	@Override
	protected final void onRequestEnd() {
		super.onRequestEnd();
		// A conflict or a failed check leaves phoneChecked false, so the dialog is closed here.
		if (!this.phoneChecked) {
			this.activity.dialogManager.dismissDialog(RegisterMobileActivity$SendVeriCodeDialog.class);
		}
	}
}
