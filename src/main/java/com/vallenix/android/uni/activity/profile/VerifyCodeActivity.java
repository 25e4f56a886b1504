/*
 * Handles the second step of changing the account phone number: the user types an SMS code sent to
 * the new number. onCreate reads the new number from the intent. It then wires a text watcher that
 * switches between the finish button and the countdown/resend view, and starts a 60-second
 * countdown; when that ends, the view becomes a resend button. Finish runs CheckCodeRequest, and
 * its success starts PhoneChangeRequest. That request clears the stored user, opens login with the
 * new number, broadcasts "user.logout" and closes this screen. Each request shows the progress
 * dialog first, and the request's onFinish dismisses it.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.ChangePhoneRequest;
import unnamed.PasswordEncryptor;
import unnamed.SmsCodeRequest;
import unnamed.SmsCodeType;
import unnamed.ToastUtil;
import unnamed.UserPrefs;
import unnamed.VerifyCodeRequest;

public class VerifyCodeActivity extends BaseActivity {
	
	/**
	 * New phone number from the "new.phone.number" extra. It is non-null whenever onCreate gets
	 * past its check, and it is reused for resending, verifying, changing and logging in again.
	 */
	String phoneNumber;
	
	@ViewId(R.id.verify_code)
	EditText verifyCodeView;
	
	@ViewId(R.id.btn_finish)
	Button finishBtn;
	
	@ViewId(R.id.new_phone_number)
	private TextView newPhoneNumberView;
	
	@ViewId(R.id.action_btn)
	TextView actionView;
	
	/**
	 * At most one timer is kept here: startCountDown replaces it and onDestroy cancels it.
	 */
	private CountDownTimer countDownTimer;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_verify_code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 参数有效性验证
		phoneNumber = getIntent().getStringExtra("new.phone.number");
		boolean available = (phoneNumber != null);
		// Without the number nothing can be verified, so the screen shows a toast and closes
		// before any view is wired.
		if (!available) {
			ToastUtil.show(getString(R.string.illegal_call));
			finish();
		} else { // 交互事件响应器初始化
			
			newPhoneNumberView.setText(phoneNumber);
			
			// 验证码编辑内容改变监听器
			verifyCodeView.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable e) {
					// Any typed text hides the countdown/resend view and enables finish; clearing
					// the field brings both back.
					if(e.length() > 0){
						actionView.setVisibility(View.GONE);
						finishBtn.setEnabled(true);
					} else {
						actionView.setVisibility(View.VISIBLE);
						finishBtn.setEnabled(false);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					
				}
			});
			
			// The countdown starts as soon as the screen opens, so resending is unavailable for
			// the first 60 seconds.
			startCountDown();
			
			// Finish stays disabled until the watcher sees at least one character.
			finishBtn.setEnabled(false);
			finishBtn.setOnClickListener(new FinishClickListener(this));
		}
	}
	
	final void startCountDown() {
		// The label starts at 60. The first tick then shows about 59, because 59990 / 1000 = 59 in
		// integer division.
		actionView.setText("验证码("+60+")");
		actionView.setTextColor(getResources().getColor(R.color.text_gray));
		actionView.setBackgroundResource(R.drawable.btn_round_gray_dark);
		
		// The old timer is cancelled so that two timers never write to the label at once after a
		// resend.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new ResendCountDown(this, 60000L, 1000L);
		countDownTimer.start();
	}
	
	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	static final class ResendCountDown extends CountDownTimer {
		final VerifyCodeActivity activity;

		ResendCountDown(VerifyCodeActivity activity, long millisInFuture,
				long countDownInterval) {
			// The timer length is fixed here at 60000 ms with 1000 ms ticks, whatever values are
			// passed in.
			super(60000L, 1000L);
			this.activity = activity;
		}

		@Override
		public final void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 45300 ms left shows as 45.
			activity.actionView.setText("验证码("+millisUntilFinished/1000L+")");
		}

		@Override
		public final void onFinish() {
			activity.actionView.setText("重发验证码");
			activity.actionView.setTextColor(activity.getResources().getColor(R.color.white_default));
			activity.actionView.setBackgroundResource(R.drawable.btn_round_blue);
			// The click listener is attached only when the countdown ends.
			activity.actionView.setOnClickListener(new ResendClickListener(this));
		}

		static final class ResendClickListener implements View.OnClickListener {
			private ResendCountDown timer;

			ResendClickListener(ResendCountDown timer) {
				this.timer = timer;
			}

			@Override
			public final void onClick(View v) {
				try {
					// Joins the phone number, a colon and the current time in milliseconds. The
					// encrypted result is sent as the request's password.
					String tmpPass = timer.activity.phoneNumber + ":" + Long.toString(System.currentTimeMillis());
					String pass = PasswordEncryptor.encrypt(tmpPass);
					timer.activity.dialogHelper.show(ProgressDialogFragment.class, null);
					new SendCodeRequest(timer.activity, pass, SmsCodeType.BIND_PHONE).execute(timer.activity);
				} catch (Exception e) {
					// Failures from encrypting or from starting the request are passed to AppUtils
					// rather than crashing the click.
					AppUtils.handleException(timer.activity, e);
				}
			}
		}
	}

	static final class FinishClickListener implements View.OnClickListener {
		private VerifyCodeActivity activity;

		FinishClickListener(VerifyCodeActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_confirm_phone_verify_next");
			String verifyCode = activity.verifyCodeView.getEditableText().toString();
			// The finish button is disabled while the field is empty, so this toast covers a click
			// that slips through anyway.
			if(verifyCode.length() == 0){
				ToastUtil.show("请填写验证码");
			} else {
				activity.dialogHelper.show(ProgressDialogFragment.class, null);
				// The number and code are passed twice: once for the verification itself and once
				// kept for the follow-up change request.
				new CheckCodeRequest(activity, activity.phoneNumber, verifyCode,
						activity.phoneNumber, verifyCode).execute(activity);
			}
		}

	}

	static final class SendCodeRequest extends SmsCodeRequest {
		private VerifyCodeActivity activity;

		SendCodeRequest(VerifyCodeActivity activity,
				String password, int type) {
			super(password, type);
			this.activity = activity;
		}

		@Override
		protected final void onSuccess(String data) {
			super.onSuccess(data);
			ToastUtil.show("验证码已发送");
			// A successful send restarts the countdown, which greys the action view out again.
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
			super.onFinish();
			activity.dialogHelper.dismiss(ProgressDialogFragment.class);
		}

	}

	static final class CheckCodeRequest extends VerifyCodeRequest {
		private String verifyCode;
		private VerifyCodeActivity activity;
		private String phoneNumber;

		CheckCodeRequest(VerifyCodeActivity activity, String phoneNumber, String code,
				String phoneNumber2, String verifyCode) {
			super(phoneNumber, code);
			this.activity = activity;
			this.phoneNumber = phoneNumber2;
			this.verifyCode = verifyCode;
		}

		@Override
		protected final void onSuccess(Void data) {
			super.onSuccess(data);
			activity.dialogHelper.show(ProgressDialogFragment.class, null);
			// Only a verified code goes on to the actual phone change, which uses the same number
			// and code.
			new PhoneChangeRequest(activity, phoneNumber, verifyCode, phoneNumber).execute(activity);
		}

		@Override
		protected final void onOutdated() {
			ToastUtil.show(R.string.tip_veri_code_outdate);
			// Clearing the field triggers the watcher, which disables finish and shows the resend
			// view again.
			activity.verifyCodeView.setText("");
		}

		@Override
		protected final void onWrongCode() {
			ToastUtil.show(R.string.tip_veri_code_error);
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

	static final class PhoneChangeRequest extends ChangePhoneRequest {
		private String phoneNumber;
		private VerifyCodeActivity activity;

		PhoneChangeRequest(VerifyCodeActivity activity, String phoneNumber, String code,
				String phoneNumber2) {
			super(phoneNumber, code);
			this.activity = activity;
			this.phoneNumber = phoneNumber2;
		}

		@Override
		protected final void onSuccess(Void data) {
			super.onSuccess(data);
			MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_change_phone_succ");
			ToastUtil.show("绑定账号已更改成功");
			// The stored user is cleared before login opens with the new number prefilled; the
			// logout broadcast then lets other screens react.
			UserPrefs.getInstance().clearUser();
			ActivityNavigator.startLogin(getActivity(), phoneNumber, null, true);
			ActivityHolder.getInstance().broadcast("user.logout");
			activity.finish();
		}

		@Override
		protected final void onWrongCode() {
			ToastUtil.show(R.string.tip_veri_code_error);
			activity.verifyCodeView.setText("");
		}

		@Override
		protected final void onNotExist() {
			ToastUtil.show(activity.getString(R.string.user_center_phone_number_not_exist));
		}

		@Override
		protected final void onConflict() {
			ToastUtil.show(activity.getString(R.string.tip_mobile_conflict));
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
}
