package com.vallenix.android.uni.activity.profile;

import android.os.CountDownTimer;
import android.view.View;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.PasswordEncryptor;
import unnamed.SmsCodeType;

/**
 * Sixty-second countdown on the action label, ticking once per second.
 */
final class VerifyCodeActivity$3 extends CountDownTimer {
	final VerifyCodeActivity activity;
	
	VerifyCodeActivity$3(VerifyCodeActivity activity, long millisInFuture,
			long countDownInterval) {
		super(60000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Shows whole seconds left, truncated. For example, 59999 ms shows "验证码(59)".
		activity.actionView.setText("验证码("+millisUntilFinished/1000L+")");
	}
	
	@Override
	public final void onFinish() {
		// When the countdown ends, the label becomes a blue, clickable resend button.
		activity.actionView.setText("重发验证码");
		activity.actionView.setTextColor(activity.getResources().getColor(R.color.white_default));
		activity.actionView.setBackgroundResource(R.drawable.btn_round_blue);
		activity.actionView.setOnClickListener(new ResendClickListener(this));
	}

	/**
	 * Resend handler that is attached to the label once the countdown ends.
	 */
	static final class ResendClickListener implements View.OnClickListener {
		private VerifyCodeActivity$3 timer;

		ResendClickListener(VerifyCodeActivity$3 timer) {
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
}
