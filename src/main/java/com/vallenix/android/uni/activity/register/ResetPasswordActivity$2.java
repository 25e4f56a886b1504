package com.vallenix.android.uni.activity.register;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator2;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.RequestError;
import unnamed.ResetPasswordRequest;
import unnamed.ToastUtil;

/**
 * Reset request. Success opens login and closes this screen. An expired or wrong code returns to
 * the caller with a cancelled result.
 */
final class ResetPasswordActivity$2
extends ResetPasswordRequest {
	private ResetPasswordActivity activity;
	
	ResetPasswordActivity$2(ResetPasswordActivity activity, String phoneNumber, String encryptedPassword,
			String verificationCode) {
	    super(phoneNumber, encryptedPassword, verificationCode);
		this.activity = activity;
    }
	@Override
	protected final void onSuccess(Object result) {
		super.onSuccess((Void) result);
		ToastUtil.showWithContext(this.getActivity(), R.string.tip_reset_password_success);
		// Login is started before finish, so the user lands there.
		ActivityNavigator2.toLogin(this.getActivity(), null, null, false);
		this.activity.finish();
		AnalyticsHelper.getInstance();
		AnalyticsHelper.logEvent(this.activity.getBaseContext(), "retrieve_pwd_phone_reset_succ");
	}

	@Override
	protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
		// Selects by class the progress dialog shown during the request.
		return ResetPasswordActivity$ResettingPasswordDialog.class;
	}

	@Override
	protected final void onCodeExpired() {
		ToastUtil.show(R.string.tip_veri_code_outdate);
		ResetPasswordActivity.access$1500(this.activity);
	}

	@Override
	protected final void onCodeIncorrect() {
		ToastUtil.show(R.string.tip_veri_code_error);
		ResetPasswordActivity.access$1500(this.activity);
	}

	@Override
	public final boolean onRequestError(RequestError error) {
		boolean handled = super.onRequestError(error);
		// Logged only when the base class handled the error; that result is returned unchanged.
		if (handled) {
			AnalyticsHelper.getInstance().logRequestError(this.activity.getBaseContext(), "retrieve_pwd_phone_reset_fail", error);
		}
		return handled;
	}

	@Override
	protected final void onFailed(ApiException e) {
		super.onFailed(e);
		AnalyticsHelper.getInstance().logApiError(this.activity.getBaseContext(), "retrieve_pwd_phone_reset_fail", e);
	}
}
