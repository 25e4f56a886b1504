/*
 * Lets a user start password retrieval from one account field and a confirm button. On click, the
 * text is classified by AccountType and checked with AppUtils.checkInput; an error text is toasted
 * and nothing is sent. An email address triggers ResetMailRequest, whose success shows a message
 * dialog and closes the screen. A phone number is stored in account and sent encrypted in a
 * SendCodeRequest of type RETRIEVE, whose success or onNext opens the verify-code screen through
 * ActivityNavigator.openVerifyCode. The analytics events after each execute fire as soon as the
 * request is started, before any response arrives.
 */
package com.vallenix.android.uni.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;

import unnamed.AccountKind;
import unnamed.AccountType;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.HttpApiException;
import unnamed.PasswordEncryptor;
import unnamed.ResetMailRequest;
import unnamed.SendCodeRequest;
import unnamed.ToastUtil;
import unnamed.UserPrefs;
import unnamed.VerifyType;

public class RetrievePasswordActivity extends BaseActivity {

    /**
     * Never assigned in the shown code; onCreate dereferences it right after super.onCreate, so it
     * must be bound by then.
     */
    @ViewId(R.id.text_confirm)
    private View confirmView;

    @ViewId(R.id.input_account)
    RichInputCell accountInput;

    /**
     * Phone number of the latest phone request; written before the request is built so that its
     * callbacks, which run later, read it from here.
     */
    String account;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                String target = accountInput.getInputText();
                int accountType = AccountType.getType(target);

                // A null or empty error text means the input passed; any other text is shown and
                // the request is skipped.
                String errorText = AppUtils.checkInput(RetrievePasswordActivity.this, accountType, target);
                boolean valid = true;
                if (!TextUtils.isEmpty(errorText)) {
                    ToastUtil.show(errorText);
                    valid = false;
                }
                if (valid) {
                    // An account type other than EMAIL or PHONE that passes checkInput reaches
                    // neither branch, so nothing is sent and nothing is shown.
                    if (accountType == AccountKind.EMAIL) {
                        new ResetMailRequest(target) {

                            @Override
                            protected final void onSuccess(Object ignored) {
                                String message =
                                        getString(R.string.retrieve_password_email_success_tip, target);
                                ActivityNavigator.showMessageDialog(getActivity(), getString(R.string.retrieve_password_title), message);
                                AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_mail_succ");
                                finish();
                            }

                            @Override
                            protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                                return RetrievePasswordDialog.class;
                            }

                            @Override
                            protected final void onNext() {
                                // onNext here is treated as an unknown account and only shows a
                                // toast; the screen stays open.
                                ToastUtil.show(getActivity(), R.string.tip_account_not_exist);
                            }
                        } .execute(RetrievePasswordActivity.this);
                        AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_mail");
                    } else if (accountType == AccountKind.PHONE) {
                        account = target;

                        try {
                            // The plaintext is the phone number, a colon and the current epoch
                            // milliseconds, for example "<phone>:1234"; only its encrypted form
                            // goes into the request.
                            String encryptedText = account + ":" + Long.toString(System.currentTimeMillis());
                            new SendCodeRequest(PasswordEncryptor.encrypt(encryptedText),
                                    VerifyType.RETRIEVE) {
                                @Override
                                protected final void onSuccess(String msg) {
                                    // Only this path saves the account to UserPrefs; onNext below
                                    // opens the same screen without saving it.
                                    super.onSuccess(msg);
                                    UserPrefs.getInstance().saveAccount(account);
                                    ActivityNavigator.openVerifyCode(getActivity(), account);
                                    AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_succ");
                                }

                                @Override
                                protected final void onNext() {
                                    ActivityNavigator.openVerifyCode(getActivity(), account);
                                }

                                @Override
                                protected final void onExpired() {}

                                @Override
                                protected final void onError() {
                                    // onError is reported to the user as an unknown account, while
                                    // onExpired above does nothing.
                                    ToastUtil.show(R.string.tip_account_not_exist);
                                }

                                @Override
                                protected final boolean onHttpError(HttpApiException ex) {
                                    boolean result = super.onHttpError(ex);
                                    if (result) {
                                        AnalyticsHelper.getInstance().logError(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_fail", ex);
                                    }
                                    return result;
                                }

                                @Override
                                protected final void onApiError(ApiException ex) {
                                    AnalyticsHelper.getInstance().logError(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_fail", ex);
                                    super.onApiError(ex);
                                }

                                @Override
                                protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                                    return RegisterMobileActivity.SendVeriCodeDialog.class;
                                }
                            }
                            .execute(RetrievePasswordActivity.this);
                        } catch (Exception e) {
                            // Any exception from encryption or from starting the request is only
                            // logged; the user sees no message.
                            AppUtils.logException(RetrievePasswordActivity.this, e);
                        }
                        // Logged even when the catch above ran, so it counts attempts rather than
                        // sent codes.
                        AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_pwd_phone");
                    }
                }
            }
        });
    }

    /**
     * Empty subclass that gives the email request its own progress dialog class, separate from the
     * send-code dialog used by the phone branch.
     */
    public static class RetrievePasswordDialog extends ProgressDialogFragment {
    }
}
