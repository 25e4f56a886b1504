package com.vallenix.android.uni.activity.register;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiException;
import unnamed.ToastUtil;
import unnamed.UpdateMobileNumberTask;

/**
 * Checks the entered code. On success it starts registration and leaves the identify dialog open;
 * on every failure it closes that dialog.
 */
final class RegisterMobileVerifyActivity$1
extends UpdateMobileNumberTask {
	private RegisterMobileVerifyActivity activity;
	private String phoneNumber;
	private String verificationCode;
	
	/**
	 * The first pair goes to the request; the second pair is kept for the register step.
	 */
	RegisterMobileVerifyActivity$1(RegisterMobileVerifyActivity activity, 
			String phoneNumber, String verificationCode, String phoneNumber2,
			String verificationCode2) {
	    super(phoneNumber, verificationCode);
		this.activity = activity;
		this.phoneNumber = phoneNumber2;
		this.verificationCode = verificationCode2;
    }
	@Override
	protected final void onRequestSucceeded(Object result) {
		Void v = (Void) result;
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_succ");
		super.onRequestSucceeded(v);
		// The dialog is not closed here, because the register request started next closes it.
		RegisterMobileVerifyActivity.access$1500(this.activity, this.phoneNumber, this.verificationCode);
	}

	@Override
	protected final void onVerifyFailed(ApiException e) {
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_fail");
		super.onVerifyFailed(e);
		RegisterMobileVerifyActivity.access$1400(this.activity).logFailure("填写验证码页");
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
	}

	@Override
	protected final void onCodeExpired() {
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_expire");
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.show(R.string.tip_veri_code_outdate);
		// Both expired and incorrect codes show a toast, then call onVerifyCodeInvalid.
		this.activity.onVerifyCodeInvalid();
	}

	@Override
	protected final void onCodeIncorrect() {
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_incorrect");
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.show(R.string.tip_veri_code_error);
		this.activity.onVerifyCodeInvalid();
	}
}
