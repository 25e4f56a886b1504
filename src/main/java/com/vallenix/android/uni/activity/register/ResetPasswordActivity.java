/*
 * Lets a user set a new password using a number and code passed in as intent extras. Tapping the
 * finish view runs access$1400, which validates the two inputs with AppUtils.checkPasswords and
 * encrypts the password. It then sends the encrypted password with the phone_number and
 * verification_code extras in a ResetRequest. Success opens the login screen and closes this one.
 * An expired or wrong code shows a toast and closes it with result code 0.
 */
package com.vallenix.android.uni.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.PasswordEncryptor;
import unnamed.RequestError;
import unnamed.ResetPasswordRequest;
import unnamed.ToastUtil;

public class ResetPasswordActivity extends BaseActivity {

    @ViewId(R.id.text_finish)
    private View finishView;
    @ViewId(R.id.input_password_confirm)
    RichInputCell passwordConfirmInput;
    @ViewId(R.id.input_password)
    RichInputCell passwordInput;

    /**
     * When checkPasswords returns false, only the analytics event is sent. If encryption throws,
     * AppUtils handles the exception and no request is made.
     */
    static void access$1400(ResetPasswordActivity activity) {
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_retrieve_submit_modify_password");
        String password = activity.passwordInput.getInputText();
        if (AppUtils.checkPasswords(activity, password, activity.passwordConfirmInput.getInputText())) {
            String encryptedPassword;
            try {
                encryptedPassword = PasswordEncryptor.encrypt(password);
            } catch (Exception e) {
                AppUtils.handleException(activity, e);
                return;
            }
            String phoneNumber = activity.getIntent().getStringExtra("phone_number");
            String verificationCode = activity.getIntent().getStringExtra("verification_code");
            new ResetRequest(activity, phoneNumber, encryptedPassword, verificationCode).call(activity);
        }
    }

    /**
     * Result code 0 equals Activity.RESULT_CANCELED, and an empty intent is attached as the result
     * data.
     */
    static void access$1500(ResetPasswordActivity activity) {
        activity.setResult(0, new Intent());
        activity.finish();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "fb_retrieve_modify_password");
        finishView.setOnClickListener(new FinishClickListener(this));
    }

    static final class FinishClickListener
    implements View.OnClickListener {
        private ResetPasswordActivity activity;

        FinishClickListener(ResetPasswordActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onClick(View v) {
            ResetPasswordActivity.access$1400(this.activity);
        }
    }

    static final class ResetRequest
    extends ResetPasswordRequest {
        private ResetPasswordActivity activity;

        ResetRequest(ResetPasswordActivity activity, String phoneNumber, String encryptedPassword,
                String verificationCode) {
            super(phoneNumber, encryptedPassword, verificationCode);
            this.activity = activity;
        }
        @Override
        protected final void onSuccess(Object result) {
            // Opens the login screen before finishing this one, then logs the success event.
            super.onSuccess((Void) result);
            ToastUtil.showWithContext(this.getActivity(), R.string.tip_reset_password_success);
            ActivityNavigator.toLogin(this.getActivity(), null, null, false);
            this.activity.finish();
            AnalyticsHelper.getInstance();
            AnalyticsHelper.logEvent(this.activity.getBaseContext(), "retrieve_pwd_phone_reset_succ");
        }

        @Override
        protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
            return ResettingPasswordDialog.class;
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
            // Logs the reset failure only when the base class reports the error as handled, and
            // returns that same flag.
            boolean handled = super.onRequestError(error);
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

    /**
     * With no getLoadingText override, the label comes from ProgressDialogFragment.
     */
    public static class ResettingPasswordDialog
    extends ProgressDialogFragment {
    }
}
