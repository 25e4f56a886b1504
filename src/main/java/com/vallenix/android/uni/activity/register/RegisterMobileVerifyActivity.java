/*
 * Second registration step: checks the code the user typed, then creates the account. verifyCode
 * shows IdentifyDialog and runs VerifyCodeCheckRequest. On success, access$1500 encrypts the plain
 * password carried in the "password" extra and runs RegisterAccountRequest. A registered User is
 * stored with its number and encrypted password, the time since "register.start.timestamp" is
 * logged, and finishRegister hands over to LoginHelper. Each overridden failure callback in both
 * requests dismisses IdentifyDialog, which otherwise stays up across both requests.
 */
package com.vallenix.android.uni.activity.register;

import android.os.Bundle;

import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountStore;
import unnamed.ApiException;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.LoginHelper;
import unnamed.PasswordEncryptor;
import unnamed.RegisterRequest;
import unnamed.SwitchConfig;
import unnamed.ToastUtil;
import unnamed.UpdateMobileNumberTask;
import unnamed.VerifyType;

public class RegisterMobileVerifyActivity
extends MobileVerifyActivity {
	static EventLogger access$1400(RegisterMobileVerifyActivity activity) {
		return EventLogger.getInstance();
	}
	
	/**
	 * Reads the plain password from the extra set by RegisterMobileActivity and encrypts it. On
	 * failure the error goes to AppUtils and no account request is made. The number and encrypted
	 * password are passed twice: one copy is sent, and the other is kept for saving after success.
	 */
	static void access$1500(RegisterMobileVerifyActivity activity, String phoneNumber, String verificationCode) {
		String password = activity.getIntent().getStringExtra("password");
		String encryptedPassword;
		try {
			encryptedPassword = PasswordEncryptor.encrypt(password);
		} catch (Exception e) {
			AppUtils.handleException(activity, e);
			return;
		}
		new RegisterAccountRequest(activity, 
				phoneNumber, encryptedPassword, verificationCode, 
				phoneNumber, encryptedPassword).call(activity);
	}
	
	static AccountStore access$2200(RegisterMobileVerifyActivity activity) {
		return AccountStore.getInstance();
	}
	
	static EventLogger access$2300(RegisterMobileVerifyActivity activity) {
		return EventLogger.getInstance();
	}
	
	/**
	 * Logs the time since the stored start timestamp; for example, a start of 1000 and a current
	 * time of 4500 give a duration of 3500 ms. With nothing stored, the default 0 makes the
	 * duration the whole current epoch time.
	 */
	static void access$2400(RegisterMobileVerifyActivity activity) {
		activity.onRegisterSuccess();
		long startTime = AppPrefs.getInstance().getPreferences().getLong("register.start.timestamp", 0L);
		long duration = System.currentTimeMillis() - startTime;
		Map<String, Object> map = new HashMap<>();
		map.put("duration", duration);
		AppUtils.log(4, "android register success", map);
	}
	
	static EventLogger access$2600(RegisterMobileVerifyActivity activity) {
		return EventLogger.getInstance();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate, so it replaces whatever value the base onCreate may have
		// set.
		this.quickVerifyDisabled = false;
	}
	
	@Override
	protected final void requestCode() {
		// Only relabels the title bar: "next" when SwitchConfig reports a follow-up step,
		// otherwise "finish".
		if (SwitchConfig.getInstance().hasFollowUpStep()) {
			this.titleBar.setRightText(this.getResources().getString(R.string.next));
		} else {
			this.titleBar.setRightText(this.getResources().getString(R.string.finish));
		}
	}
	
	@Override
	protected final void verifyCode(String phoneNumber, String verificationCode) {
		// This dialog is closed by the failure callbacks below or once registration succeeds.
		this.dialogManager.showDialog(MobileVerifyActivity.IdentifyDialog.class, null);
		new VerifyCodeCheckRequest(this, 
				phoneNumber, verificationCode, 
				phoneNumber, verificationCode).call(this);
		MobclickAgent.onEvent(this, "fb_registered_verify_next_step");
	}
	
	@Override
	protected final int getVerifyType() {
		return VerifyType.REGISTER;
	}
	
	@Override
	protected final void finishRegister() {
		MobclickAgent.onEvent(this, "fb_registered_done");
		LoginHelper.onLoginSuccess(this);
	}

	/**
	 * Checks the code. One phone and code pair goes to UpdateMobileNumberTask, and the other is
	 * kept to start registration through access$1500 on success.
	 */
	static final class VerifyCodeCheckRequest
	extends UpdateMobileNumberTask {
		private RegisterMobileVerifyActivity activity;
		private String phoneNumber;
		private String verificationCode;

		VerifyCodeCheckRequest(RegisterMobileVerifyActivity activity, 
				String phoneNumber, String verificationCode, String phoneNumber2,
				String verificationCode2) {
			super(phoneNumber, verificationCode);
			this.activity = activity;
			this.phoneNumber = phoneNumber2;
			this.verificationCode = verificationCode2;
		}
		@Override
		protected final void onRequestSucceeded(Object result) {
			Void v = (Void) result;
			MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_succ");
			super.onRequestSucceeded(v);
			RegisterMobileVerifyActivity.access$1500(this.activity, this.phoneNumber, this.verificationCode);
		}

		@Override
		protected final void onVerifyFailed(ApiException e) {
			MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_fail");
			super.onVerifyFailed(e);
			RegisterMobileVerifyActivity.access$1400(this.activity).logFailure("填写验证码页");
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
		}

		@Override
		protected final void onCodeExpired() {
			MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_expire");
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.show(R.string.tip_veri_code_outdate);
			// Unlike the registration request, both code errors here also call onVerifyCodeInvalid
			// after the toast.
			this.activity.onVerifyCodeInvalid();
		}

		@Override
		protected final void onCodeIncorrect() {
			MobclickAgent.onEvent(this.getActivity(), "fb_registered_verify_check_incorrect");
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.show(R.string.tip_veri_code_error);
			this.activity.onVerifyCodeInvalid();
		}
	}

	/**
	 * Creates the account. Its code-error callbacks toast and close the dialog but do not call
	 * onVerifyCodeInvalid.
	 */
	static final class RegisterAccountRequest
	extends RegisterRequest {
		private RegisterMobileVerifyActivity activity;
		private String phoneNumber;
		private String encryptedPassword;

		RegisterAccountRequest(RegisterMobileVerifyActivity activity, 
				String phoneNumber, String encryptedPassword, String verificationCode,
				String phoneNumber2, String encryptedPassword2) {
			super(phoneNumber, encryptedPassword, verificationCode);
			this.activity = activity;
			this.phoneNumber = phoneNumber2;
			this.encryptedPassword = encryptedPassword2;
		}
		@Override
		protected final void onSuccess(Object result) {
			// Routes the cast result through onUserRegistered so the storing steps there run.
			this.onUserRegistered((User) result);
		}

		@Override
		protected final void onPhoneConflict() {
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.show(R.string.tip_mobile_conflict);
		}

		@Override
		protected final void onCodeExpired() {
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.show(R.string.tip_veri_code_outdate);
		}

		@Override
		protected final void onCodeIncorrect() {
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.showWithContext(this.getActivity(), R.string.tip_veri_code_error);
		}

		@Override
		protected final void onUserRegistered(User user) {
			super.onUserRegistered(user);
			// The account is saved first, then the encrypted password is stored in the same
			// AccountStore, then the logger is marked non-anonymous before success is recorded,
			// the dialog closes and the flow finishes.
			AccountStore.getInstance().saveAccount(this.phoneNumber, user, false);
			RegisterMobileVerifyActivity.access$2200(this.activity).savePassword(this.encryptedPassword);
			RegisterMobileVerifyActivity.access$2300(this.activity).setAnonymous(false);
			RegisterMobileVerifyActivity.access$2400(this.activity);
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
			ToastUtil.showText("验证通过");
			this.activity.finishRegister();
		}

		@Override
		protected final void onRegisterFailed(ApiException e) {
			super.onRegisterFailed(e);
			RegisterMobileVerifyActivity.access$2600(this.activity).logFailure("填写验证码页");
			this.activity.dialogManager.dismissDialog(MobileVerifyActivity.IdentifyDialog.class);
		}
	}
}
