package com.vallenix.android.uni.activity.profile;

import android.view.View;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

import unnamed.AppUtils;
import unnamed.PasswordEncryptor;
import unnamed.SmsCodeType;

/**
 * Resend handler that is attached to the label once the countdown ends.
 */
final class VerifyCodeActivity$3$1 implements View.OnClickListener {
	private VerifyCodeActivity$3 timer;
	
	VerifyCodeActivity$3$1(VerifyCodeActivity$3 timer) {
		this.timer = timer;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			// The request password is "<phone>:<current millis>", encrypted. Any failure here goes
			// to AppUtils.handleException instead of propagating.
			String tmpPass = timer.activity.phoneNumber + ":" + Long.toString(System.currentTimeMillis());
			String pass = PasswordEncryptor.encrypt(tmpPass);
			timer.activity.dialogHelper.show(ProgressDialogFragment.class, null);
			new VerifyCodeActivity$4(timer.activity, pass, SmsCodeType.BIND_PHONE).execute(timer.activity);
		} catch (Exception e) {
			AppUtils.handleException(timer.activity, e);
		}
	}
}
