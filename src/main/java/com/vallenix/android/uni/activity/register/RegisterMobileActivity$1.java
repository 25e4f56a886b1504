package com.vallenix.android.uni.activity.register;

import android.text.InputType;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;

/**
 * Toggles the password field between masked and plain text and logs which way it switched.
 */
public final class RegisterMobileActivity$1
implements View.OnClickListener {
	private RegisterMobileActivity activity;
	
	RegisterMobileActivity$1(RegisterMobileActivity activity) {
	    this.activity = activity;
    }
	@Override
	public final void onClick(View v) {
		if (this.activity.passwordVisible) { // 激活状态改为非激活
			this.activity.pwdShowStatusView.setImageResource(R.drawable.eye_close);
			// The password variation only masks input together with TYPE_CLASS_TEXT, so both flags
			// are set.
			this.activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
			AnalyticsHelper.getInstance();
			AnalyticsHelper.logEvent(this.activity, "fb_registered_keyword_hided");
		} else { // 非激活改为激活状态
			this.activity.pwdShowStatusView.setImageResource(R.drawable.eye_open);
			this.activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
			AnalyticsHelper.getInstance();
			AnalyticsHelper.logEvent(this.activity, "fb_registered_keyword_visible");
		}
		activity.passwordVisible = !activity.passwordVisible;
		// Keeps the cursor at the end of the text after the input type changes.
		activity.passwordEdit.setSelection(activity.passwordEdit.getEditableText().toString().length());
	}
}
