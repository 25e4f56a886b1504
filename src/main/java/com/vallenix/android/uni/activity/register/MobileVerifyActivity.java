/*
 * Drives the SMS-code step of phone verification for a number taken from the intent. onCreate
 * requests a code and starts a countdown, from 60 or from the value saved before recreation. Each
 * text edit calls refreshButtons, which enables the submit views when there is input and, once the
 * countdown is over, turns tryAgain into either a resend or a quick-verify action. Subclasses
 * supply requestCode, verifyCode and the verify type. Submission first validates the code. Resend
 * sends a signed request and restarts the countdown when the request finishes. Quick verify gets a
 * code back from the server and submits it one second later, behind an IdentifyDialog.
 */
package com.vallenix.android.uni.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.CodeRequestTask;
import unnamed.CountdownTicker;
import unnamed.EventLogger;
import unnamed.HashUtil;
import unnamed.HttpApiException;
import unnamed.PasswordEncryptor;
import unnamed.TickerHandler;
import unnamed.ToastUtil;
import unnamed.VerifyType;

public abstract class MobileVerifyActivity extends DoRegisterActivity {
    @ViewId(R.id.checked_right_view)
    private CheckedTextView rightText;
    @ViewId(R.id.text_tip)
    private TextView tipView;
    /**
     * Its remaining value feeds refreshButtons and is saved in onSaveInstanceState under "ticker".
     */
    CountdownTicker ticker;
    @ViewId(R.id.input_vericode)
    RichInputCell vericodeInput;
    @ViewId(R.id.checked_right)
    protected View goonView;
    @ViewId(R.id.try_again)
    protected TextView tryAgain;
    @ViewId(R.id.title_bar)
    protected BackAndFinishBar titleBar;
    /**
     * Static, so it is shared by every instance. While it is true, an expired countdown always
     * offers a resend and never quick verify.
     */
    protected static boolean quickVerifyDisabled = false;
    /**
     * Static. It is set once a quick-verify request returns a code, and it decides
     * IdentifyDialog's message.
     */
    static boolean quickVerifying = false;
    String phone;
    /**
     * Code returned by QuickVerifyRequest. It is submitted and then written into the input field.
     */
    String quickCode;
    /**
     * Set in the watcher's beforeTextChanged. Its length decides whether submit is enabled and
     * whether tryAgain may be pressed.
     */
    CharSequence lastInput = "";
    /**
     * Incremented only by resends of REGISTER verifications. Any non-zero value replaces the
     * quick-verify offer with a plain resend.
     */
    int resendCount = 0;

    /**
     * Static bridges that let the nested listener and task classes reach the private
     * refreshButtons and startCountdown.
     */
    public static void refreshButtonsOf(MobileVerifyActivity ref, int remaining, int length) {
        ref.refreshButtons(remaining, length);
    }

    public static CharSequence getLastInput(MobileVerifyActivity ref) {
        return ref.lastInput;
    }

    static void startCountdownOf(MobileVerifyActivity ref, int seconds) {
        ref.startCountdown(seconds);
    }

    protected abstract void verifyCode(String phoneNumber, String code);

    protected abstract void requestCode();

    protected abstract int getVerifyType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The number from the "phone_number" extra is shown in the tip and sent with every
        // request.
        this.phone = this.getIntent().getStringExtra("phone_number");

        this.ticker = new CountdownTicker(this);
        this.tipView.setText(this.getString(R.string.mobile_verify_sms_sent_tip, this.phone));

        ((EditText) this.vericodeInput.findViewById(R.id.text_input))
                .addTextChangedListener(new VerifyCodeWatcher(this));

        // A code is requested each time onCreate runs. The countdown resumes from the saved
        // "ticker" value when state exists; otherwise it starts at 60.
        this.requestCode();
        this.startCountdown(savedInstanceState != null
                                    ? savedInstanceState.getInt("ticker")
                                    : 60);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.ticker != null) {
            // Saved so that a recreated activity resumes the countdown instead of restarting it at
            // 60.
            outState.putInt("ticker", this.ticker.remaining);
        }
    }

    private void startCountdown(int startValue) {
        CountdownTicker ticker = this.ticker;
        // The handler is created on first use and reused by every later restart.
        if (ticker.handler == null) {
            ticker.handler = new TickerHandler(ticker);
        }
        ticker.remaining = startValue;
        // restart the tick messages from the new value
        ticker.handler.removeMessages(1);
        ticker.handler.sendEmptyMessage(1);
    }

    private void refreshButtons(int remaining, int length) {
        this.rightText.setTextColor(this.getResources()
                                           .getColorStateList(R.color.selector_text_white));
        // Any non-empty input enables both submit views, and a fresh SubmitCodeClickListener is
        // attached each time.
        if (length > 0) {
            this.rightText.setEnabled(true);
            this.goonView.setEnabled(true);

            this.goonView.setOnClickListener(new SubmitCodeClickListener(this));
        } else {
            this.goonView.setEnabled(false);
            this.rightText.setEnabled(false);
        }

        // Example: remaining 42 shows "重发验证码（42）" and disables tryAgain. At 0 or below, quick
        // verify is offered only if it is not disabled and resendCount is still 0.
        if (remaining <= 0) {
            if (MobileVerifyActivity.quickVerifyDisabled || this.resendCount != 0) {
                this.tryAgain.setText("重发验证码");
                // Once the countdown is over, tryAgain is enabled only while the input is empty;
                // typing even one character disables it.
                if (length > 0) {
                    this.tryAgain.setEnabled(false);
                }
                else {
                    this.tryAgain.setEnabled(true);
                }
                this.tryAgain.setOnClickListener(new ResendClickListener(this));
            } else {
                this.tryAgain.setText("没收到？试试快速验证");
                if (length > 0) {
                    this.tryAgain.setEnabled(false);
                }
                else {
                    this.tryAgain.setEnabled(true);
                }
                this.tryAgain.setOnClickListener(new QuickVerifyClickListener(this));
            }
        }
        else {
            this.tryAgain.setText("重发验证码（" + remaining + "）");
            this.tryAgain.setEnabled(false);
        }
    }

    /**
     * The code was refused: it is cleared for another try.
     */
    void onVerifyCodeInvalid() {
        resetVerifyCode();
    }

    /**
     * Clearing both the field and lastInput and refreshing with length 0 disables submit and, if
     * the countdown has ended, re-enables tryAgain.
     */
    protected final void resetVerifyCode() {
        this.vericodeInput.getInputView().setText(null);
        lastInput = "";
        refreshButtons(ticker.remaining, lastInput.length());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_register_mobile_verify;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is logged after the base back handling has run.
        EventLogger.getInstance().logEvent("填写验证码页", "返回");
    }

    static final class VerifyCodeWatcher implements TextWatcher {
        private MobileVerifyActivity activity;

        VerifyCodeWatcher(MobileVerifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            activity.lastInput = s;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                int count) {
            // do nothing
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Runs on every edit, pairing the ticker's current remaining value with the input
            // length.
            MobileVerifyActivity.refreshButtonsOf(activity,
                    activity.ticker.remaining,
                    MobileVerifyActivity.getLastInput(activity).length());
        }
    }

    static final class SubmitCodeClickListener implements View.OnClickListener {
        private MobileVerifyActivity activity;

        SubmitCodeClickListener(MobileVerifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            EventLogger.getInstance().logEvent("填写验证码页", "填写验证码页完成");
            AppUtils.hideSoftInput(activity, activity.vericodeInput);
            String inputText = activity.vericodeInput.getInputText();
            Context context = activity;
            // validate the entered code before sending it
            String error;
            // An empty input gets the empty-code tip. Otherwise AppUtils.checkLength checks it
            // against 6, and an empty result counts as no error.
            if (TextUtils.isEmpty(inputText)) {
                error = context.getString(AppUtils.emptyVerifyCodeTip);
            } else {
                error = AppUtils.checkLength(context, inputText, 6, AppUtils.invalidVerifyCodeTip);
                if (TextUtils.isEmpty(error)) {
                    error = null;
                }
            }
            boolean valid;
            // Any error is shown as a toast, and nothing is sent.
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.showText(error);
                valid = false;
            } else {
                valid = true;
            }
            if (valid) {
                // Only a code that passed validation reaches the subclass's verifyCode.
                activity.verifyCode(
                        activity.phone,
                        inputText);
            }
        }
    }

    static final class QuickVerifyClickListener implements View.OnClickListener {
        private MobileVerifyActivity activity;

        QuickVerifyClickListener(MobileVerifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            MobclickAgent.onEvent(activity, "fb_registered_verify_quick_access");
            EventLogger.getInstance().logEvent("填写验证码页", "快速验证");
            try {
                // The code is the last six characters of the decimal form of a hash of a fixed
                // prefix plus the phone number.
                String signature = "exampleco" + activity.phone;
                String code = String.valueOf(HashUtil.hash(signature));
                code = code.substring(code.length() - 6);
                // Signed payload format: "<phone>:<current millis>:<code>", encrypted before it is
                // sent with the verify type.
                String toSign =
                        activity.phone
                                + ":"
                                + Long.toString(System.currentTimeMillis())
                                + ":" + code;
                String signedVerification = PasswordEncryptor.encrypt(toSign);
                CodeRequestTask task =
                        new QuickVerifyRequest(activity, signedVerification,
                        activity.getVerifyType());
                task.execute(activity);
            } catch (Exception e) {
                // Exceptions from building or encrypting the payload, or from starting the task,
                // all end up in AppUtils.handleException.
                AppUtils.handleException(activity, e);
            }
        }
    }

    static final class ResendClickListener implements View.OnClickListener {
        private MobileVerifyActivity activity;

        ResendClickListener(MobileVerifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            AnalyticsHelper.getInstance();
            AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_retrieve_phone_verify_resend");
            try {
                // Same signed format as quick verify but without the code part: "<phone>:<current
                // millis>".
                String sign =
                        activity.phone
                                + ":"
                                + Long.toString(System.currentTimeMillis());
                String signedVerification =
                        PasswordEncryptor.encrypt(sign);
                // Redraws the buttons right away as if 60 seconds remained, so tryAgain is
                // disabled before the request starts. The real countdown restarts in
                // ResendCodeRequest.onFinish.
                MobileVerifyActivity.refreshButtonsOf(activity,
                        60,
                        activity.lastInput.length());
                CodeRequestTask task =
                        new ResendCodeRequest(activity, signedVerification,
                                activity.getVerifyType());
                task.execute(activity);
                // Only registration resends are counted, so only they stop quick verify from being
                // offered again.
                if (activity.getVerifyType() == VerifyType.REGISTER) {
                    activity.resendCount += 1;
                }
            } catch (Exception e) {
                AppUtils.handleException(activity, e);
            }
        }
    }

    static final class ResendCodeRequest extends CodeRequestTask {
        private MobileVerifyActivity activity;

        ResendCodeRequest(MobileVerifyActivity activity, String s, int id) {
            super(s, id);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object result) {
            // The result is passed to the base handling as a String before the success toast and
            // analytics.
            super.onSuccess((String)result);
            ToastUtil.show(R.string.tip_mobile_verify_code_sent);

            AnalyticsHelper.getInstance();
            AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_retrieve_phone_verify_resend_succ");
        }

        @Override
        protected final void onTooFrequently() {
            ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
        }

        @Override
        protected final void onMobileConflict() {
            ToastUtil.show(R.string.tip_mobile_conflict);
        }

        @Override
        protected final void onAccountNotExist() {
            ToastUtil.show(R.string.tip_account_not_exist);
        }

        @Override
        protected final boolean onHttpFailed(HttpApiException e) {
            // Failure analytics are logged only when the base handler returns true, and its result
            // is passed back unchanged.
            boolean res = super.onHttpFailed(e);
            if (res) {
                AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(),
                    "fb_retrieve_phone_verify_resend_fail",
                    e);
            }
            return res;
        }

        @Override
        protected final void onFailed(ApiException e) {
            // Logged before the base failure handling runs.
            AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(), "fb_retrieve_phone_verify_resend_fail", e);
            super.onFailed(e);
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            // The countdown restarts from 60 in onFinish, after the base finish handling.
            MobileVerifyActivity.startCountdownOf(activity, 60);
        }
    }

    static final class QuickVerifyRequest extends CodeRequestTask {
        final MobileVerifyActivity activity;

        QuickVerifyRequest(MobileVerifyActivity activity, String s,
                int id) {
            super(s, id);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object result) {
            super.onSuccess((String)result);
            // A null result leaves quickCode null and shows the retry toast instead of submitting.
            activity.quickCode = (String)result;
            if (activity.quickCode != null) {
                // Set before the dialog is shown so IdentifyDialog reads the quick-verify message.
                MobileVerifyActivity.quickVerifying = true;
                activity.dialogHelper.showDialog(IdentifyDialog.class, null);
                Handler handler = new Handler();
                // new Handler() binds to the calling thread's looper, and the code is submitted
                // 1000 ms later.
                handler.postDelayed(new QuickCodeSubmitTask(this), 1000);
            } else {
                ToastUtil.showText("快速验证失败，请重试");
            }
        }

        @Override
        protected final void onTooFrequently() {
            ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
        }

        @Override
        protected final void onMobileConflict() {
            ToastUtil.show(R.string.tip_mobile_conflict);
        }

        @Override
        protected final void onAccountNotExist() {
            ToastUtil.show(R.string.tip_account_not_exist);
        }

        @Override
        protected final void onFailed(ApiException e) {
            super.onFailed(e);
            EventLogger.getInstance().logFailure("填写验证码页");
        }

        static final class QuickCodeSubmitTask implements Runnable {
            private QuickVerifyRequest outer;
            QuickCodeSubmitTask(QuickVerifyRequest outer) {
                this.outer = outer;
            }
            @Override
            public final void run() {
                // Submits first, then fills the input with the same code; setText fires the text
                // watcher, which refreshes the buttons.
                outer.activity.verifyCode(outer.activity.phone, outer.activity.quickCode);
                outer.activity.vericodeInput.getInputView().setText(outer.activity.quickCode);
            }
        }
    }

    public static class IdentifyDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            // The message is chosen from the static flag when the dialog asks for it.
            return MobileVerifyActivity.quickVerifying
                           ? "正在快速验证"
                           : "正在验证";
        }
    }
}
