package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.SmsCodeRequest;
import unnamed.ToastUtil;

/**
 * Asks for a new SMS code of type BIND_PHONE. Each server outcome is reported with a toast.
 */
final class VerifyCodeActivity$4 extends SmsCodeRequest {
	private VerifyCodeActivity activity;
	
	VerifyCodeActivity$4(VerifyCodeActivity activity,
			String password, int type) {
		super(password, type);
		this.activity = activity;
	}
	
	@Override
	protected final void onSuccess(String data) {
		super.onSuccess(data);
		ToastUtil.show("验证码已发送");
		// Only a successful send restarts the countdown. On any other outcome the label stays in
		// its blue resend state.
		activity.startCountDown();
	}
	
	@Override
	protected final void onTooFrequent() {
		ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
	}

	@Override
	protected final void onConflict() {
		ToastUtil.show(R.string.tip_mobile_conflict);
	}

	@Override
	protected final void onAccountNotExist() {
		ToastUtil.show(R.string.tip_account_not_exist);
	}
	
	@Override
	protected final void onError(ApiException e) {
		super.onError(e);
		ToastUtil.show(activity.getString(R.string.load_data_fail));
	}
	
	@Override
	protected final void onFinish() {
		// Closes the progress dialog that the resend click opened.
		super.onFinish();
		activity.dialogHelper.dismiss(ProgressDialogFragment.class);
	}
	
}
