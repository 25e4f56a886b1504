package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.ToastUtil;
import unnamed.VerifyCodeRequest;

/**
 * Checks the entered code for the new number. On success it chains straight into the phone-change
 * request.
 */
final class VerifyCodeActivity$5 extends VerifyCodeRequest {
	private String verifyCode;
	private VerifyCodeActivity activity;
	private String phoneNumber;
	
	VerifyCodeActivity$5(VerifyCodeActivity activity, String phoneNumber, String code,
			String phoneNumber2, String verifyCode) {
		super(phoneNumber, code);
		this.activity = activity;
		this.phoneNumber = phoneNumber2;
		this.verifyCode = verifyCode;
	}
	
	@Override
	protected final void onSuccess(Void data) {
		super.onSuccess(data);
		// Opens the progress dialog for the change request, which dismisses it again in its own
		// onFinish.
		activity.dialogHelper.show(ProgressDialogFragment.class, null);
		new VerifyCodeActivity$6(activity, phoneNumber, verifyCode, phoneNumber).execute(activity);
	}
	
	@Override
	protected final void onOutdated() {
		ToastUtil.show(R.string.tip_veri_code_outdate);
		// Clearing the field also disables the finish button through the text watcher, so the user
		// must type a fresh code.
		activity.verifyCodeView.setText("");
	}
	
	@Override
	protected final void onWrongCode() {
		ToastUtil.show(R.string.tip_veri_code_error);
		// Same as an outdated code: a wrong code is cleared and finishing is disabled until new
		// input arrives.
		activity.verifyCodeView.setText("");
	}
	
	@Override
	protected final void onError(ApiException e) {
		super.onError(e);
	}
	
	@Override
	protected final void onFinish() {
		super.onFinish();
		activity.dialogHelper.dismiss(ProgressDialogFragment.class);
	}
	
}
