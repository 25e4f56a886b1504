/*
 * Base login screen: it pre-fills the account field and a placeholder for a stored password,
 * checks the entered account and password when the login button is tapped, and sends them through
 * a LoginApiTask while a progress dialog is shown. The field savedPassword links these steps. When
 * it is non-empty it is sent instead of encrypting the typed text. An edit to the password field
 * or a 401 reply clears it. Subclasses inherit the listeners that bindListeners wires up, which
 * onCreate calls after the fields are filled.
 */
package com.vallenix.android.uni.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.register.RetrievePasswordActivity;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import unnamed.ActivityIntent;
import unnamed.ActivityNavigator;
import unnamed.AccountType;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.DialogIntentHelper;
import unnamed.ErrorReporter;
import unnamed.HttpApiException;
import unnamed.LoginApiTask;
import unnamed.PasswordEncryptor;
import unnamed.LoginHelper;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public abstract class BaseLoginActivity extends BaseActivity {
    @ViewId(R.id.input_password)
    RichInputCell passwordInputView;
    @ViewId(R.id.input_account)
    public RichInputCell accountInputView;
    /**
     * Stored password read from UserPrefs in onCreate. When non-empty, the password field shows
     * only a placeholder and this value is what gets sent at login. It is reset to empty when the
     * user edits the field or the server answers 401.
     */
    String savedPassword = "";
    /**
     * Set from the focus_password intent extra. When true, the account is filled even after a
     * logout and focus moves to the password field.
     */
    private boolean focusPassword;

    /**
     * Untitled message dialog whose text comes from the message argument that onResume puts in its
     * bundle.
     */
    public static class MessageDialog extends AlertDialogFragment {
        @Override
        protected String getMessage() {
            return getArguments().getString("message");
        }

        @Override
        protected String getTitle() {
            return null;
        }
    }

    /**
     * Progress dialog shown while the login request runs. It is dismissed on failure, on a 401
     * reply, or when its cancel broadcast arrives.
     */
    public static class LoginingDialog extends ProgressDialogFragment {
        @Override
        protected String getProgressMessage() {
            return getString(R.string.progress_login);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The account field stays empty after an explicit logout; otherwise it shows the last
        // saved account.
        ToastUtil.setText(accountInputView.getInputView(),
                UserPrefs.getInstance().isLoggedOut() ? "" : UserPrefs.getInstance().getAccount());

        savedPassword = UserPrefs.getInstance().getPassword();
        if (StringUtil.isNotEmpty(savedPassword)) {
            // A fixed placeholder stands in for the stored password, so the real value is not put
            // in the field.
            passwordInputView.getInputView().setText("##vallenix#");
        }

        focusPassword = getIntent().getBooleanExtra("focus_password", false);
        if (focusPassword) {
            // Unlike the fill above, this sets the account even when the user has logged out.
            accountInputView.getInputView().setText(UserPrefs.getInstance().getAccount());
            passwordInputView.getInputView().requestFocus();

            ToastUtil.setText(passwordInputView.getInputView(), "");
        }
        // Listeners are attached last. Otherwise the text watcher would see the placeholder being
        // set and wipe both it and savedPassword.
        bindListeners();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the account typed before the activity was recreated, replacing the value
        // prefilled in onCreate, which runs earlier.
        ToastUtil.setText(accountInputView.getInputView(), savedInstanceState.getString("account"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("account", accountInputView.getInputText());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a message passed by the launching intent once. The extra is then removed, so later
        // resumes of the same intent do not show the dialog again.
        if (getIntent() != null && getIntent().getStringExtra("message") != null) {
            Bundle data = new Bundle();
            data.putString("message", getIntent().getStringExtra("message"));
            helper.showDialog(MessageDialog.class, data);
            getIntent().removeExtra("message");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this running activity leads straight to HomeActivity,
        // whatever it carries. The raw double cast lets HomeActivity.class pass as a FbActivity
        // class.
        helper.startActivity(new ActivityIntent((Class<? extends FbActivity>) (Class) HomeActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.getInstance().logEvent(this, "fb_login_back");
    }

    protected void bindListeners() {
        passwordInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Any edit discards the stored password placeholder
                if (StringUtil.isNotEmpty(savedPassword)) {
                    s.clear();
                    savedPassword = "";
                }
            }
        });
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.getInstance().logEvent(BaseLoginActivity.this, "fb_login_click_login_btn");
                final String account = accountInputView.getInputText();
                String password = passwordInputView.getInputText();
                // The account kind is detected from its text and passed to both checkAccount and
                // LoginApiTask.
                int type = AccountType.detect(account);

                // Validation stops at the first non-blank error message. The toast shows it, focus
                // moves to that field, and no request is sent.
                String message = AppUtils.checkAccount(BaseLoginActivity.this, type, account);
                if (!StringUtil.isBlank(message)) {
                    Toast.makeText(BaseLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    accountInputView.getInputView().requestFocus();
                    return;
                }
                message = AppUtils.checkPassword(BaseLoginActivity.this, password);
                if (!StringUtil.isBlank(message)) {
                    Toast.makeText(BaseLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    passwordInputView.getInputView().requestFocus();
                    return;
                }

                // A non-empty savedPassword is sent as it is, since the field only holds the
                // placeholder; otherwise the typed password is encrypted. Encryption errors are
                // rethrown unchecked and abort the click.
                String encryptPassword = savedPassword;
                try {
                    if (StringUtil.isEmpty(encryptPassword)) {
                        encryptPassword = PasswordEncryptor.encrypt(password);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                final String finalEncryptPassword = encryptPassword;

                new LoginApiTask(type,account,finalEncryptPassword) {
                    @Override
                    protected void onPrepare() {
                        super.onPrepare();
                        // The progress dialog opens before the request runs; the failure paths
                        // below dismiss it.
                        helper.showDialog(LoginingDialog.class, null);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        User user = (User) result;
                        MobclickAgent.onEvent(getContext(), "login_sucess");
                        // The account, the user and the encrypted password are persisted before
                        // LoginHelper.onLoginSuccess runs.
                        BaseLoginActivity.getAppConfig().saveLoginUser(account, user, false);
                        BaseLoginActivity.getAppConfig().savePassword(finalEncryptPassword);
                        LoginHelper.onLoginSuccess(getContext());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        AppUtils.reportApiError(getContext(), e);
                        helper.dismissDialog(LoginingDialog.class);
                        ToastUtil.showToast(R.string.tip_login_failed);
                        // Only non-HTTP failures are logged under fb_login_fail; HTTP errors are
                        // logged as login_fail in handleLoginError.
                        if (!(e instanceof HttpApiException)) {
                            AnalyticsHelper.getInstance().logEvent(BaseLoginActivity.this.getBaseContext(), "fb_login_fail", e);
                        }
                    }

                    @Override
                    public boolean handleLoginError(HttpApiException e) {
                        boolean flag = false;
                        int code = AppUtils.getErrorCode((Throwable) e);
                        AnalyticsHelper.getInstance().logEvent(BaseLoginActivity.this.getBaseContext(), "login_fail", e);
                        if (code == HttpStatus.SC_UNAUTHORIZED) {
                            helper.dismissDialog(LoginingDialog.class);
                            ToastUtil.showToast(R.string.tip_account_password_wrong);
                            passwordInputView.getInputView().setText("");
                            if (!StringUtil.isEmpty(savedPassword)) {
                                UserPrefs.getInstance().clearPassword();
                                savedPassword = "";
                            }
                            StringBuilder message = new StringBuilder();
                            message.append(account).append("\n");
                            ErrorReporter.getInstance().report("LoginApi " + HttpStatus.SC_UNAUTHORIZED + "\n" + message.toString());

                            flag = true;
                        } else if (code >= HttpStatus.SC_MULTIPLE_CHOICES && code < HttpStatus.SC_BAD_REQUEST) {
                            logRedirectHeaders(code, e.response);
                        }
                        return flag;
                    }
                }.execute(BaseLoginActivity.this);
            }
        });
        findViewById(R.id.text_retrieve_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(BaseLoginActivity.this, "fb_retrieve_forget_keyword");
                ActivityNavigator.start((Context) BaseLoginActivity.this, RetrievePasswordActivity.class);
            }
        });
    }

    /**
     * Builds one report with a status line followed by each Location header value on its own line,
     * for example "LoginApi 302" then the redirect target. With no headers, only the status line
     * is sent.
     */
    private static void logRedirectHeaders(int code, HttpResponse response) {
        StringBuilder message = new StringBuilder();
        message.append("LoginApi " + code + "\n");
        Header[] headers = response.getHeaders("Location");
        if (headers != null) {
            for (Header header : headers) {
                message.append(header.getValue() + "\n");
            }
        }
        ErrorReporter.getInstance().report(message.toString());
    }

    @Override
    public final BroadcastFilter createReceiverFilter() {
        // Registers this activity for dialog-cancel broadcasts in addition to the inherited
        // actions.
        return super.createReceiverFilter()
                .addAction("DIALOG_CANCELED", this);
    }

    @Override
    public final void handleDialogIntent(Intent intent) {
        String action = intent.getAction();
        if (action.equals("DIALOG_CANCELED")) {
            DialogIntentHelper dialogIntentHelper = new DialogIntentHelper(intent);
            // Only a cancel of the login progress dialog closes all open dialogs. Cancels of other
            // dialogs are ignored, and other actions go to the base class.
            if (dialogIntentHelper.matches(this, LoginingDialog.class)) {
                helper.dismissAllDialogs();
                helper.dismissDialog(LoginingDialog.class);
            }
        } else {
            super.handleDialogIntent(intent);
        }
    }
}
