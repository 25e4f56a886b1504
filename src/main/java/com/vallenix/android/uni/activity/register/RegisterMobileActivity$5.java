package com.vallenix.android.uni.activity.register;

import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator2;
import unnamed.ApiException;
import unnamed.EventLogger;
import unnamed.SendVerifyRequest;
import unnamed.ToastUtil;

/**
 * Sends the verification code. On success it forwards the number, code and password to the verify
 * screen. Every outcome ends with onRequestEnd closing the sending dialog.
 */
final class RegisterMobileActivity$5
extends SendVerifyRequest {
	private RegisterMobileActivity activity;
	
	RegisterMobileActivity$5(RegisterMobileActivity activity, String str, int n) {
	    super(str, n);
		this.activity = activity;
    }
	@Override
	protected final void onSendSucceeded(Object verificationCode) {
		// The code returned by the request is passed on as the "verification_code" extra.
		String verificationCode2 = (String)verificationCode;
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_send_verify_succ");
		super.onSendSucceeded((Object)verificationCode2);
		// Reuses this activity's own intent, so any extras it was started with travel along with
		// the new ones.
		Intent intent = this.activity.getIntent();
		FbActivity fbActivity = this.getActivity();
		// The number and password are read from the inputs at this point, not taken from the
		// request.
		String phoneNumber = RegisterMobileActivity.getMobileInput(this.activity).getInputText();
		String password = RegisterMobileActivity.getPasswordInput(this.activity).getInputText();
		intent.setClass(fbActivity, RegisterMobileVerifyActivity.class);
		intent.putExtra("phone_number", phoneNumber);
		intent.putExtra("verification_code", verificationCode2);
		intent.putExtra("password", password);
		ActivityNavigator2.startActivity(fbActivity, intent, true);
	}
	
	@Override
	protected final void onTooFrequent() {
		MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_tooManyRequest");
		ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
	}

	@Override
	protected final void onPhoneConflict() {
		MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_phoneConflict");
		ToastUtil.show(R.string.tip_mobile_conflict);
	}

	@Override
	protected final void onPhoneNotRegistered() {
		MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_phoneNotExist");
		ToastUtil.show(R.string.tip_account_not_exist);
	}
	
	@Override
	protected final void onSendFailed(ApiException e) {
		super.onSendFailed(e);
		MobclickAgent.onEvent(this.getActivity(), "fb_registered_send_verify_fail");
		EventLogger.getInstance().logFailure("手机号注册页");
	}
	
	@Override
	protected final void onRequestEnd() {
		 super.onRequestEnd();
		 // Runs for success and for every failure case alike.
		 this.activity.dialogManager.dismissDialog(RegisterMobileActivity$SendVeriCodeDialog.class);
	}
}
