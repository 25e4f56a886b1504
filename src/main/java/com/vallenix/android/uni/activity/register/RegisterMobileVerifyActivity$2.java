package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;

import unnamed.AccountStore;
import unnamed.ApiException;
import unnamed.RegisterRequest;
import unnamed.ToastUtil;

/**
 * Registers the account with the number, the encrypted password and the code. On success it stores
 * the account and password, marks the user as not anonymous and finishes the flow.
 */
final class RegisterMobileVerifyActivity$2
extends RegisterRequest {
	private RegisterMobileVerifyActivity activity;
	private String phoneNumber;
	private String encryptedPassword;
	
	RegisterMobileVerifyActivity$2(RegisterMobileVerifyActivity activity, 
			String phoneNumber, String encryptedPassword, String verificationCode,
			String phoneNumber2, String encryptedPassword2) {
	    super(phoneNumber, encryptedPassword, verificationCode);
		this.activity = activity;
		this.phoneNumber = phoneNumber2;
		this.encryptedPassword = encryptedPassword2;
    }
	@Override
	protected final void onSuccess(Object result) {
		// Goes through onUserRegistered, so the account is saved before the flow finishes.
		this.onUserRegistered((User) result);
	}

	@Override
	protected final void onPhoneConflict() {
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.show(R.string.tip_mobile_conflict);
	}

	@Override
	protected final void onCodeExpired() {
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.show(R.string.tip_veri_code_outdate);
	}

	@Override
	protected final void onCodeIncorrect() {
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.showWithContext(this.getActivity(), R.string.tip_veri_code_error);
	}

	@Override
	protected final void onUserRegistered(User user) {
		super.onUserRegistered(user);
		// The account is saved under the plain number; the password saved next is the encrypted
		// form from access$1500.
		AccountStore.getInstance().saveAccount(this.phoneNumber, user, false);
		RegisterMobileVerifyActivity.access$2200(this.activity).savePassword(this.encryptedPassword);
		RegisterMobileVerifyActivity.access$2300(this.activity).setAnonymous(false);
		// Logs the time elapsed since the stored registration start.
		RegisterMobileVerifyActivity.access$2400(this.activity);
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
		ToastUtil.showText("验证通过");
		// Last step: state is already saved and the dialog closed when the home screen opens.
		this.activity.finishRegister();
	}

	@Override
	protected final void onRegisterFailed(ApiException e) {
		super.onRegisterFailed(e);
		RegisterMobileVerifyActivity.access$2600(this.activity).logFailure("填写验证码页");
		this.activity.dialogManager.dismissDialog(MobileVerifyActivity$IdentifyDialog.class);
	}
}
