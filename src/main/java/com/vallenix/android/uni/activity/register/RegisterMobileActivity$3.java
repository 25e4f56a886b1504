package com.vallenix.android.uni.activity.register;

import android.app.Dialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * "Confirm" button. It closes the dialog first, then starts the phone check, which sends a code
 * when the check succeeds.
 */
final class RegisterMobileActivity$3
implements View.OnClickListener {
	private RegisterMobileActivity activity;
	private Dialog dialog;
	private String phoneNumber;
	
	RegisterMobileActivity$3(RegisterMobileActivity activity, Dialog dialog, String phoneNumber) {
	    this.activity = activity;
		this.dialog = dialog;
	    this.phoneNumber = phoneNumber;
    }
	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity, "fb_registered_send_verify");
		this.dialog.dismiss();
		new RegisterMobileActivity$4(this.activity, 
				this.phoneNumber, this.phoneNumber).call(activity);
	}
}
