package com.vallenix.android.uni.activity.register;

import android.view.View;

/**
 * Finish button listener; all the work is in ResetPasswordActivity.access$1400.
 */
final class ResetPasswordActivity$1
implements View.OnClickListener {
	private ResetPasswordActivity activity;
	
	ResetPasswordActivity$1(ResetPasswordActivity activity) {
	    this.activity = activity;
    }
	@Override
	public final void onClick(View v) {
		ResetPasswordActivity.access$1400(this.activity);
	}
}
