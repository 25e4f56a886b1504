package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

/**
 * Second step of changing the bound phone. The user types the SMS code sent to the number passed
 * in the "new.phone.number" extra.
 */
public class VerifyCodeActivity extends BaseActivity {
	
	String phoneNumber;
	
	@ViewId(R.id.verify_code)
	EditText verifyCodeView;
	
	@ViewId(R.id.btn_finish)
	Button finishBtn;
	
	@ViewId(R.id.new_phone_number)
	private TextView newPhoneNumberView;
	
	@ViewId(R.id.action_btn)
	TextView actionView;
	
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
		// Without a number there is nothing to verify, so the screen closes with a toast and never
		// sets up its listeners or countdown.
		if (!available) {
			ToastUtil.show(getString(R.string.illegal_call));
			finish();
		} else { // 交互事件响应器初始化
			
			newPhoneNumberView.setText(phoneNumber);
			
			// 验证码编辑内容改变监听器
			verifyCodeView.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable e) {
					// While the field is empty, the countdown/resend label shows and finishing is
					// disabled. Any input hides the label and enables the button.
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
			
			startCountDown();
			
			// The button starts disabled because the field starts empty, and the watcher only
			// fires on later edits.
			finishBtn.setEnabled(false);
			finishBtn.setOnClickListener(new VerifyCodeActivity$2(this));
		}
	}
	
	/**
	 * Puts the label into its gray 60-second state. The timer then rewrites it every second.
	 */
	final void startCountDown() {
		actionView.setText("验证码("+60+")");
		actionView.setTextColor(getResources().getColor(R.color.text_gray));
		actionView.setBackgroundResource(R.drawable.btn_round_gray_dark);
		
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new VerifyCodeActivity$3(this, 60000L, 1000L);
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

}
