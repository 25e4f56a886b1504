package com.vallenix.android.uni.activity.register;

import android.app.Dialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * "Modify" button of the confirm dialog. It logs and closes the dialog so the number can be
 * edited, and no request is made.
 */
final class RegisterMobileActivity$2
implements View.OnClickListener {
	private RegisterMobileActivity activity;
	private Dialog dialog;
	
	RegisterMobileActivity$2(RegisterMobileActivity activity, Dialog dialog) {
	    this.activity = activity;
		this.dialog = dialog;
    }
	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity, "fb_registered_modify_phone");
		this.dialog.dismiss();
	}
}
