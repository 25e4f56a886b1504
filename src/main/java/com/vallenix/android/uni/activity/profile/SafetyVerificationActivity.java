/*
 * Asks the signed-in user to re-enter their password before continuing to NewPhoneNumberActivity.
 * The account is shown from UserPrefs. On Next, the account and the typed password are validated,
 * the password is encrypted with PasswordEncryptor, and a LoginApiTask runs with the account type,
 * account and encrypted password. Success starts NewPhoneNumberActivity. An error code of 401
 * shows a wrong-password toast, and other server or API errors show a verification-failure toast.
 * LoginingDialog is shown and dismissed through the task's progress hooks, and MobclickAgent logs
 * analytics events for the Next tap and a wrong password.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AccountType;
import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.HttpApiException;
import unnamed.LoginApiTask;
import unnamed.PasswordEncryptor;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class SafetyVerificationActivity extends BaseActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_safety_verification;
    }

    /**
     * Unlike the other view fields, this one is package-private.
     */
    @ViewId(R.id.password_confirm)
    EditText passwordConfirmView;

    @ViewId(R.id.current_account)
    private TextView currentAccountView;

    @ViewId(R.id.btn_next)
    private Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentAccountView.setText(UserPrefs.getInstance().getAccount());
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged on every tap, before any validation.
                MobclickAgent.onEvent(getBaseContext(),"fb_my_security_verification_next");
                String account = UserPrefs.getInstance().getAccount();
                String password = passwordConfirmView.getEditableText().toString();
                // The type is derived from the stored account string and is passed to both account
                // validation and the login task.
                int accountType = AccountType.getType(account);

                String message = AppUtils.validateAccount(SafetyVerificationActivity.this, accountType, account);
                // A failed account check returns with no toast or focus change, unlike the
                // password check below it.
                if (!(StringUtil.isEmpty(message))) {
                    return;
                }

                message = AppUtils.validatePassword(SafetyVerificationActivity.this, password);
                if (!(StringUtil.isEmpty(message))) {
                    Toast.makeText(SafetyVerificationActivity.this, message, Toast.LENGTH_SHORT).show();
                    passwordConfirmView.requestFocus();
                    return;
                }

                // An encryption failure is rethrown as an unchecked RuntimeException, so it leaves
                // the click handler instead of being shown to the user.
                try {
                    password = PasswordEncryptor.encrypt(password);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                final LoginApiTask loginTask = new LoginApiTask(accountType, account, password) {
                    @Override
                    protected void onSuccess(Object model) {
                        ActivityNavigator.start((Context) getContext(), NewPhoneNumberActivity.class);
                    }

                    // Calls the task's own progress handling first, then adds this screen's
                    // LoginingDialog, which hideProgress dismisses in the same order.
                    @Override
                    protected void showProgress() {
                        super.showProgress();
                        dialogManager.showDialog(LoginingDialog.class, null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtil.show(R.string.user_center_tip_verify_fail);
                    }

                    @Override
                    protected void hideProgress() {
                        super.hideProgress();
                        dialogManager.dismissDialog(LoginingDialog.class);
                    }

                    @Override
                    public boolean onServerError(HttpApiException e) {
                        boolean ret = false;
                        if (AppUtils.getErrorCode(e) == 401) {
                            MobclickAgent.onEvent(getBaseContext(), "fb_my_security_verification_password_wrong");
                            ret = true;
                            dialogManager.dismissDialog(LoginingDialog.class);
                            ToastUtil.show(R.string.user_center_tip_password_wrong);
                        } else {
                            ToastUtil.show(R.string.user_center_tip_verify_fail);
                        }
                        return ret;
                    }
                };
                loginTask.execute(SafetyVerificationActivity.this);
            }
        });
    }

    /**
     * The progress dialog shown while the password is being checked.
     */
    public static class LoginingDialog extends ProgressDialogFragment {
        @Override
        protected final String getProgressMessage() {
            return getString(R.string.progress_verify);
        }
    }

}
