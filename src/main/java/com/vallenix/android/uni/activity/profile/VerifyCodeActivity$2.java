package com.vallenix.android.uni.activity.profile;

import android.view.View;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.umeng.analytics.MobclickAgent;

import unnamed.ToastUtil;

/**
 * Finish-button handler. It sends the typed code for verification while a progress dialog is
 * shown.
 */
final class VerifyCodeActivity$2 implements View.OnClickListener {
	private VerifyCodeActivity activity;
	
	VerifyCodeActivity$2(VerifyCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_confirm_phone_verify_next");
		String verifyCode = activity.verifyCodeView.getEditableText().toString();
		// The button is normally disabled while the field is empty. This guard still turns away an
		// empty code with a toast.
		if(verifyCode.length() == 0){
			ToastUtil.show("请填写验证码");
		} else {
			activity.dialogHelper.show(ProgressDialogFragment.class, null);
			new VerifyCodeActivity$5(activity, activity.phoneNumber, verifyCode,
					activity.phoneNumber, verifyCode).execute(activity);
		}
	}
	
}
