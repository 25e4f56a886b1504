/*
 * Takes a new phone number for a phone change, asks the server whether it already exists, and
 * shows ConfirmDialog only when it does not. A button click on that dialog comes back as a
 * "DIALOG_BUTTON_CLICKED" broadcast. onBroadcast then sends a verify code request and, on success,
 * opens VerifyCodeActivity. The phoneNumber field links the click handler to onBroadcast. The key
 * "new.phone.number" is used for saved state, the dialog arguments and the intent extra.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.webapp.WebAppApi$LoadingDialog;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.CheckPhoneApi;
import unnamed.PasswordEncryptor;
import unnamed.PauseEvent;
import unnamed.SendVerifyCodeApi;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.VerifyCodeType;

public class NewPhoneNumberActivity extends BaseActivity {
    @ViewId(R.id.new_phone_number)
    EditText newPhoneNumberView;
    /**
     * Set after checkPhoneInput accepts the input and kept across recreation. onBroadcast reads
     * it later, so it holds the number from the last accepted click.
     */
    String phoneNumber;
    @ViewId(R.id.btn_next)
    private Button nextBtn;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_new_phone_number;
    }

    /**
     * Keeps phoneNumber if the activity is recreated while ConfirmDialog is up, so onBroadcast
     * still has the number when the confirm click arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("new.phone.number", this.phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch nothing is restored and phoneNumber stays null until a click passes
        // checkPhoneInput.
        if (savedInstanceState != null) {
            this.phoneNumber = savedInstanceState.getString("new.phone.number");
        }
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MobclickAgent.onEvent(NewPhoneNumberActivity.this.getBaseContext(), "fb_my_change_phone_next");
                // If checkPhoneInput rejects the view's content, no request is made and
                // phoneNumber keeps its earlier value.
                if (AppUtils.checkPhoneInput(NewPhoneNumberActivity.this, NewPhoneNumberActivity.this.newPhoneNumberView)) {
                    NewPhoneNumberActivity.this.phoneNumber = NewPhoneNumberActivity.this.newPhoneNumberView.getEditableText().toString();
                    // The anonymous CheckPhoneApi captures this local copy, so the dialog shows
                    // the number from this click even if the field changes later.
                    final String newPhoneNumber = NewPhoneNumberActivity.this.phoneNumber;
                    new CheckPhoneApi(newPhoneNumber) {
                        @Override
                        protected final void onExist() {
                            // When the number already exists, only a toast is shown and no confirm
                            // dialog opens.
                            ToastUtil.show(R.string.tip_mobile_conflict);
                        }

                        @Override
                        protected final void onNotExist() {
                            // The number is stored under the key that ConfirmDialog.onCreate reads
                            // back from its arguments.
                            Bundle args = new Bundle();
                            args.putString("new.phone.number", newPhoneNumber);
                            NewPhoneNumberActivity.this.dialogManager.showDialog(ConfirmDialog.class, args);
                        }

                        @Override
                        protected final void onStart() {
                            super.onStart();
                            // The progress dialog opened here is closed in onFinish below.
                            NewPhoneNumberActivity.this.dialogManager.showDialog(ProgressDialogFragment.class, null);
                        }

                        @Override
                        protected final void onFinish() {
                            super.onFinish();
                            NewPhoneNumberActivity.this.dialogManager.dismissDialog(ProgressDialogFragment.class);
                        }
                    }.call(NewPhoneNumberActivity.this);
                }
            }
        });
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        // Without this registration, ConfirmDialog's button clicks would never reach onBroadcast.
        return super.getBroadcastFilter().register("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // Both checks must hold: clicks from any other dialog, or ones PauseEvent does not match
        // to this activity and ConfirmDialog, are ignored.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")
                && new PauseEvent(intent).matches(this, ConfirmDialog.class)) {
            // The verify code request carries the encrypted "number:timestamp" token
            String str = this.phoneNumber + ":" + Long.toString(System.currentTimeMillis());
            try {
                // If encrypt throws, the catch below runs before the loading dialog is shown, so
                // no dialog is left open and no request is sent.
                String encryptedPhoneNumber = PasswordEncryptor.encrypt(str);
                // Captured for onSuccess, so the extra carries the number used for this request.
                final String fPhoneNumber = this.phoneNumber;
                // Shown before the call; onFinish dismisses it.
                this.dialogManager.showDialog(WebAppApi$LoadingDialog.class, null);
                new SendVerifyCodeApi(encryptedPhoneNumber, VerifyCodeType.CHANGE_PHONE) {
                    @Override
                    protected final void onSuccess(Object result) {
                        super.onSuccess(result);
                        FbActivity activity = getActivity();
                        Intent intent = new Intent(activity, VerifyCodeActivity.class);
                        intent.putExtra("new.phone.number", fPhoneNumber);
                        ActivityNavigator.start(activity, intent, true);
                        MobclickAgent.onEvent(NewPhoneNumberActivity.this.getBaseContext(), "fb_my_confirm_phone_send_verify_succ");
                    }

                    @Override
                    protected final void onForbidden() {
                        ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
                    }

                    @Override
                    protected final void onConflict() {
                        ToastUtil.show(NewPhoneNumberActivity.this.getString(R.string.tip_mobile_conflict));
                    }

                    @Override
                    protected final void onNotFound() {
                        ToastUtil.show(NewPhoneNumberActivity.this.getString(R.string.user_center_phone_number_not_exist));
                    }

                    @Override
                    protected final void onFailed(ApiException exception) {
                        super.onFailed(exception);
                        ToastUtil.show(NewPhoneNumberActivity.this.getString(R.string.load_data_fail));
                    }

                    @Override
                    protected final void onFinish() {
                        super.onFinish();
                        NewPhoneNumberActivity.this.dialogManager.dismissDialog(WebAppApi$LoadingDialog.class);
                    }
                }.call(NewPhoneNumberActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the number it received in its arguments. Its click and cancel overrides add analytics
     * events on top of the superclass behaviour.
     */
    public static class ConfirmDialog extends DefaultAlertDialogFragment {
        private String phoneNumber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Requires arguments holding "new.phone.number", as set in onNotExist; without them
            // getArguments may return null.
            this.phoneNumber = getArguments().getString("new.phone.number");
        }

        @Override
        protected final String getTitle() {
            return "确认手机号码";
        }

        @Override
        protected final String getMessage() {
            // The fixed message text reads "we will send a verification SMS to this number",
            // followed by the formatted number.
            return "我们将发送验证码短信到这个号码\n" + StringUtil.formatPhoneNumber(this.phoneNumber);
        }

        @Override
        protected final void onPositiveClick() {
            super.onPositiveClick();
            MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_confirm");
        }

        @Override
        protected final void onNegativeClick() {
            super.onNegativeClick();
            MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_cancel");
        }

        @Override
        protected final void onCancelled() {
            // A cancel is logged under the same event name as a negative click.
            super.onCancelled();
            MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_cancel");
        }
    }
}
