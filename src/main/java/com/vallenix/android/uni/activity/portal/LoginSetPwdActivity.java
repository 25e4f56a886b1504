/*
 * Lets the user set a password for an account during login. The account arrives as an "account"
 * extra and is shown read-only. An eye icon toggles between masked and visible password input, and
 * the submit button stays disabled until at least six characters are typed. On submit the password
 * is checked and encrypted, then sent through EditPasswordApi while a progress dialog is shown. On
 * success LoginHelper completes the login; on failure a toast is shown; the progress dialog is
 * dismissed in onFinish.
 */
package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.profile.EditPasswordApi;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.LoginHelper;
import unnamed.PasswordEncryptor;
import unnamed.StringUtil;
import unnamed.ToastUtil;

/**
 * 登录－设置密码页
 */
public class LoginSetPwdActivity extends BaseActivity {
    @ViewId(R.id.login_set_pwd_account)
    RichInputCell accountView;
    @ViewId(R.id.login_set_pwd)
    RichInputCell pwdView;
    @ViewId(R.id.login_set_pwd_eye)
    ImageView pwdEyeView;
    @ViewId(R.id.login_set_pwd_submit)
    View submitView;

    private String account;

    /**
     * Tracks the eye toggle. It starts false, meaning the password is hidden.
     */
    boolean passwordVisible = false;

    /**
     * A progress dialog shown by its class through dialogManager while the request runs, and
     * dismissed in onFinish.
     */
    public static class SubmitDialog extends ProgressDialogFragment {
        @Override
        protected final String getProgressText() {
            return getResources().getString(R.string.login_set_pwd_submiting);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_login_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");

        // Without an account there is nothing to set a password for. The screen closes after the
        // toast, and the return keeps the listeners below from being wired.
        if (StringUtil.isEmpty(account)) {
            ToastUtil.show(R.string.illegal_call);
            finish();
            return;
        }

        accountView.getInputView().setText(account);
        // The account is shown for reference only and cannot be edited here.
        accountView.getInputView().setEnabled(false);

        pwdEyeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps both the input type and the eye icon, then flips the flag. For
                // example, from false a tap shows the text with eye_open and sets the flag to
                // true.
                if (passwordVisible) {
                    pwdEyeView.setImageResource(R.drawable.eye_close);
                    pwdView.getInputView().setInputType(
                            InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwdEyeView.setImageResource(R.drawable.eye_open);
                    pwdView.getInputView().setInputType(
                            InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                passwordVisible = !passwordVisible;
            }
        });

        pwdView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deletions. "abcde" (5 characters) keeps submit
                // disabled; "abcdef" (6 characters) enables it.
                if (s.toString().length() >= 6) {
                    submitView.setEnabled(true);
                } else {
                    submitView.setEnabled(false);
                }
            }
        });

        pwdView.getInputView().requestFocus();
        // Submit starts disabled because the watcher only fires once the text changes.
        submitView.setEnabled(false);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String password = pwdView.getInputText();
                // The typed password is passed as both arguments. A false result returns before
                // anything is encrypted or sent.
                if (!AppUtils.checkPasswordMatch(LoginSetPwdActivity.this, password, password)) {
                    return;
                }
                String passwordStr;
                try {
                    // Only the encrypted form is sent. If encryption throws, submit_failed is
                    // shown and neither the progress dialog nor the request is started.
                    passwordStr = PasswordEncryptor.encrypt(password);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(R.string.submit_failed);
                    return;
                }
                // The dialog is shown just before the request starts, and the onFinish callback
                // dismisses it.
                dialogManager.showDialog(SubmitDialog.class, null);
                new EditPasswordApi(null, passwordStr) {
                    @Override
                    protected final void onSuccess(Void result) {
                        super.onSuccess(result);
                        // On success the login is completed with the request's context, and then
                        // the completion event is logged.
                        LoginHelper.onLoginSuccess(getContext());
                        MobclickAgent.onEvent(getContext(), "fb_login_data_done");
                    }

                    @Override
                    protected final void onPasswordRejected() {
                    }

                    @Override
                    protected final void onOldPasswordWrong() {
                    }

                    @Override
                    protected final void onFinish() {
                        super.onFinish();
                        // Dismissal is placed in onFinish rather than in onSuccess or onFail.
                        dialogManager.dismissDialog(SubmitDialog.class);
                    }

                    @Override
                    protected final void onFail(ApiException e) {
                        super.onFail(e);
                        // After a failure the screen stays open with the typed password, so the
                        // user can submit again.
                        ToastUtil.show(R.string.submit_failed);
                    }
                }.start(LoginSetPwdActivity.this);
            }
        });
    }
}
