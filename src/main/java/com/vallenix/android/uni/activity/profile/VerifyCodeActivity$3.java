package com.vallenix.android.uni.activity.profile;

import android.os.CountDownTimer;

import com.vallenix.android.zhaojiao.R;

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
		activity.actionView.setOnClickListener(new VerifyCodeActivity$3$1(this));
	}
}
