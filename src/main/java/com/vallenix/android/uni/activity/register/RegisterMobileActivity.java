/*
 * Collects a mobile number and password for sign-up and turns them into a verification-code
 * request. A confirmation dialog shows the formatted number, and confirming runs
 * RegisterPhoneCheckRequest. When that check succeeds, it encrypts the number joined to the
 * current time and chains SendRegisterCodeRequest. A successful send retargets this activity's own
 * intent to RegisterMobileVerifyActivity, with the number, the returned code and the plain
 * password as extras. Both requests share one SendVeriCodeDialog through the activity's
 * dialogManager: the check shows it and the send request closes it, while passwordVisible tracks
 * the state flipped by PasswordToggleClickListener.
 */
package com.vallenix.android.uni.activity.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;

import unnamed.ActivityBarDelegate;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.PasswordEncryptor;
import unnamed.PhoneCheckRequest;
import unnamed.SendVerifyRequest;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.VerifyType;

public class RegisterMobileActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    private BackAndFinishBar titleBar;
    @ViewId(R.id.input_mobile)
    private RichInputCell mobileInput;
    @ViewId(R.id.input_password)
    private RichInputCell passwordInput;
    @ViewId(R.id.pwd_show_status)
    ImageView pwdShowStatusView;
    //  密码状态, false 隐藏， true 明文
    boolean passwordVisible = false;
    /**
     * Cached in onCreate from passwordInput.getInputView(), so the toggle listener can change the
     * input type and the cursor without asking the cell on each tap.
     */
    EditText passwordEdit;

    /**
     * Returns the given activity typed as BaseActivity. access$1600, access$1800, access$1900 and
     * the ...Of helpers further down do the same.
     */
    static BaseActivity access$1400(RegisterMobileActivity activity) {
        return activity;
    }

    /**
     * Starts the phone check without the confirmation dialog. The number is passed twice: the
     * first copy is what PhoneCheckRequest checks, and the second is kept to build the encrypted
     * send-code payload once the check succeeds.
     */
    static void access$1500(RegisterMobileActivity activity, String phoneNumber) {
        new RegisterPhoneCheckRequest(activity, phoneNumber, phoneNumber).call(activity);
    }

    static BaseActivity access$1600(RegisterMobileActivity activity) {
        return activity;
    }

    /**
     * Sends a register code directly, skipping the phone check, so the caller must pass an already
     * encrypted value like the one RegisterPhoneCheckRequest.onCheckSucceeded builds.
     */
    static void access$1700(RegisterMobileActivity activity, String encryptedPhone) {
        new SendRegisterCodeRequest(activity, encryptedPhone, VerifyType.REGISTER).call(activity);
    }

    static BaseActivity access$1800(RegisterMobileActivity activity) {
        return activity;
    }

    /**
     * Inflates the confirmation layout into a translucent, title-less dialog showing the number
     * formatted by StringUtil. Modify only dismisses it, so the entered number stays in the field
     * for editing; confirm dismisses it and starts the phone check. Being cancelable, the back key
     * closes it without any request.
     */
    public static void showPhoneConfirmDialog(final RegisterMobileActivity activity, String phoneNumber) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_phone_confirm, null);
        TextView phoneView = (TextView) view.findViewById(R.id.dialog_text_phone_number);
        TextView modifyView = (TextView) view.findViewById(R.id.dialog_modify);
        TextView confirmView = (TextView) view.findViewById(R.id.dialog_confirm);

        phoneView.setText(StringUtil.formatPhoneNumber(phoneNumber));

        modifyView.setOnClickListener(new ModifyPhoneClickListener(activity, dialog));

        confirmView.setOnClickListener(new ConfirmPhoneClickListener(activity, dialog, phoneNumber));

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    static BaseActivity access$1900(RegisterMobileActivity activity) {
        return activity;
    }

    /**
     * Returns the EventLogger singleton whatever activity is passed, as access$2300 and
     * eventLoggerOf also do.
     */
    static EventLogger access$2100(RegisterMobileActivity activity) {
        return EventLogger.getInstance();
    }

    /**
     * Closes the shared progress dialog, the same call both requests make in onRequestEnd.
     */
    static void access$2200(RegisterMobileActivity activity) {
        activity.dialogManager.dismissDialog(SendVeriCodeDialog.class);
    }

    /**
     * Exposes the private input cell so SendRegisterCodeRequest can read the entered number at the
     * moment the code has been sent.
     */
    public static RichInputCell getMobileInput(RegisterMobileActivity activity) {
        return activity.mobileInput;
    }

    public static RichInputCell getPasswordInput(RegisterMobileActivity activity) {
        return activity.passwordInput;
    }

    static EventLogger access$2300(RegisterMobileActivity activity) {
        return EventLogger.getInstance();
    }

    public static BaseActivity activityOf(RegisterMobileActivity activity) {
        return activity;
    }

    public static EventLogger eventLoggerOf(RegisterMobileActivity activity) {
        return EventLogger.getInstance();
    }

    public static BaseActivity hostOf(RegisterMobileActivity activity) {
        return activity;
    }

    public static BaseActivity baseOf(RegisterMobileActivity activity) {
        return activity;
    }

    public static BaseActivity ownerOf(RegisterMobileActivity activity) {
        return activity;
    }

    public static BaseActivity outerOf(RegisterMobileActivity activity) {
        return activity;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_register_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setRightText("下一步");
        titleBar.setDelegate(new ActivityBarDelegate(this, (byte) 0));
        // The toggle changes input type on this raw EditText rather than on the RichInputCell
        // wrapper.
        passwordEdit = passwordInput.getInputView();
        pwdShowStatusView.setOnClickListener(new PasswordToggleClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, so the event is recorded after the activity has begun
        // finishing.
        EventLogger.getInstance().logEvent("手机号注册页", "返回");
    }

    /**
     * Switches the password field between masked and visible. The branch reads passwordVisible
     * before it is flipped at the end. For example, with passwordVisible true the eye icon closes,
     * the type becomes TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD and the flag ends false. The
     * next tap then does the reverse and logs the visible event.
     */
    public static final class PasswordToggleClickListener
    implements View.OnClickListener {
        private RegisterMobileActivity activity;

        PasswordToggleClickListener(RegisterMobileActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onClick(View v) {
            if (this.activity.passwordVisible) { // 激活状态改为非激活
                this.activity.pwdShowStatusView.setImageResource(R.drawable.eye_close);
                this.activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.logEvent(this.activity, "fb_registered_keyword_hided");
            } else { // 非激活改为激活状态
                this.activity.pwdShowStatusView.setImageResource(R.drawable.eye_open);
                this.activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.logEvent(this.activity, "fb_registered_keyword_visible");
            }
            activity.passwordVisible = !activity.passwordVisible;
            // Puts the cursor after the last character once the input type has changed; for the
            // text "abc123" the selection becomes 6.
            activity.passwordEdit.setSelection(activity.passwordEdit.getEditableText().toString().length());
        }
    }

    static final class ModifyPhoneClickListener
    implements View.OnClickListener {
        private RegisterMobileActivity activity;
        private Dialog dialog;

        ModifyPhoneClickListener(RegisterMobileActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        @Override
        public final void onClick(View v) {
            MobclickAgent.onEvent(this.activity, "fb_registered_modify_phone");
            // Only closes the dialog; no request is made and the mobile input keeps its text.
            this.dialog.dismiss();
        }
    }

    static final class ConfirmPhoneClickListener
    implements View.OnClickListener {
        private RegisterMobileActivity activity;
        private Dialog dialog;
        private String phoneNumber;

        ConfirmPhoneClickListener(RegisterMobileActivity activity, Dialog dialog, String phoneNumber) {
            this.activity = activity;
            this.dialog = dialog;
            this.phoneNumber = phoneNumber;
        }
        @Override
        public final void onClick(View v) {
            MobclickAgent.onEvent(this.activity, "fb_registered_send_verify");
            // The confirmation dialog is closed before the check starts, and the check then shows
            // SendVeriCodeDialog from onRequestStart.
            this.dialog.dismiss();
            new RegisterPhoneCheckRequest(this.activity, 
                    this.phoneNumber, this.phoneNumber).call(activity);
        }
    }

    /**
     * Checks whether the number may be registered. The first constructor argument goes to
     * PhoneCheckRequest, and phoneNumber holds the second for building the send-code payload.
     * phoneChecked records that the send-code request has taken over, which decides who closes the
     * progress dialog.
     */
    static final class RegisterPhoneCheckRequest
    extends PhoneCheckRequest {
        private RegisterMobileActivity activity;
        private String phoneNumber;
        private boolean phoneChecked = false;


        RegisterPhoneCheckRequest(RegisterMobileActivity activity, String phoneNumber, String phoneNumber2) {
            super(phoneNumber);
            this.activity = activity;
            this.phoneNumber = phoneNumber2;
        }
        @Override
        protected final void onRequestStart() {
            super.onRequestStart();
            // This dialog is later closed either by this request's onRequestEnd or by
            // SendRegisterCodeRequest.onRequestEnd.
            this.activity.dialogManager.showDialog(SendVeriCodeDialog.class, null);
        }
        @Override
        protected final void onMobileConflict() {
            ToastUtil.show(R.string.tip_mobile_conflict);
            MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_exists");
        }
        @Override
        protected final void onCheckSucceeded() {
            MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_succ");
            // Set before chaining so onRequestEnd leaves the progress dialog up while the send
            // request runs.
            this.phoneChecked = true;
            try {
                // 手机号:时间戳 加密后用于发送验证码
                String fbSecureUri = this.phoneNumber + ":" + Long.toString(System.currentTimeMillis());
                // The plain text is the number, a colon and the current epoch milliseconds,
                // encrypted by PasswordEncryptor before being sent as the send-code target.
                new SendRegisterCodeRequest(this.activity, 
                        PasswordEncryptor.encrypt(fbSecureUri), VerifyType.REGISTER).call(this.activity);
            } catch (Exception e) {
                // If encryption fails, no send request starts, so the flag is cleared and
                // onRequestEnd closes the dialog itself.
                this.phoneChecked = false;
                AppUtils.handleException(this.getActivity(), e);
            }
        }
        @Override
        protected final void onCheckFailed(ApiException e) {
            super.onCheckFailed(e);
            // The exception's simple class name goes under the "type" key of the analytics event,
            // so each failure kind is reported separately.
            String type = e.getClass().getSimpleName();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", type);
            MobclickAgent.onEvent(this.getActivity(), "fb_registered_check_phone_fail", map);
            EventLogger.getInstance().logFailure("手机号注册页");
        }
        @Override
        protected final void onRequestEnd() {
            super.onRequestEnd();
            // Closes the dialog only when no send request was chained; otherwise
            // SendRegisterCodeRequest.onRequestEnd closes it.
            if (!this.phoneChecked) {
                this.activity.dialogManager.dismissDialog(SendVeriCodeDialog.class);
            }
        }
    }

    /**
     * Requests a code of type REGISTER for the encrypted value it is given and, on success, moves
     * to the code-entry screen.
     */
    static final class SendRegisterCodeRequest
    extends SendVerifyRequest {
        private RegisterMobileActivity activity;

        SendRegisterCodeRequest(RegisterMobileActivity activity, String str, int n) {
            super(str, n);
            this.activity = activity;
        }
        @Override
        protected final void onSendSucceeded(Object verificationCode) {
            String verificationCode2 = (String)verificationCode;
            MobclickAgent.onEvent(this.getActivity(), "fb_registered_send_verify_succ");
            super.onSendSucceeded((Object)verificationCode2);
            // Reuses the activity's own intent, retargeted with setClass, so any extras it already
            // carried go along with phone_number, verification_code and the plain password. The
            // inputs are read only now, so their current contents are what get passed.
            Intent intent = this.activity.getIntent();
            FbActivity fbActivity = this.getActivity();
            String phoneNumber = RegisterMobileActivity.getMobileInput(this.activity).getInputText();
            String password = RegisterMobileActivity.getPasswordInput(this.activity).getInputText();
            intent.setClass(fbActivity, RegisterMobileVerifyActivity.class);
            intent.putExtra("phone_number", phoneNumber);
            intent.putExtra("verification_code", verificationCode2);
            intent.putExtra("password", password);
            ActivityNavigator.startActivity(fbActivity, intent, true);
        }

        @Override
        protected final void onTooFrequent() {
            // This outcome, like the phone-conflict and not-registered ones below, shows a toast
            // and does not call super; the dialog is closed in onRequestEnd.
            MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_tooManyRequest");
            ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
        }

        @Override
        protected final void onPhoneConflict() {
            MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_phoneConflict");
            ToastUtil.show(R.string.tip_mobile_conflict);
        }

        @Override
        protected final void onPhoneNotRegistered() {
            MobclickAgent.onEvent(this.getActivity(), "registered_send_verify_phoneNotExist");
            ToastUtil.show(R.string.tip_account_not_exist);
        }

        @Override
        protected final void onSendFailed(ApiException e) {
            super.onSendFailed(e);
            MobclickAgent.onEvent(this.getActivity(), "fb_registered_send_verify_fail");
            EventLogger.getInstance().logFailure("手机号注册页");
        }

        @Override
        protected final void onRequestEnd() {
             super.onRequestEnd();
             // Closes the progress dialog unconditionally, ending the span that
             // RegisterPhoneCheckRequest.onRequestStart began.
             this.activity.dialogManager.dismissDialog(SendVeriCodeDialog.class);
        }
    }

    /**
     * Progress dialog shared by the check and send requests, labelled "正在发送" (sending).
     */
    public static class SendVeriCodeDialog
    extends ProgressDialogFragment {

        @Override
        protected final String getLoadingText() {
            return "正在发送";
        }
    }
}
