/*
 * Changes the account password after validating the inputs locally. Whether the current password
 * must be entered is decided first from the password AccountHolder holds at construction. If none
 * is held, the server's CheckPasswordApi answer decides it. showPasswordInput then shows or hides
 * the old-password field to match. On submit, the required fields are checked, both passwords are
 * encrypted with PasswordEncryptor and sent through EditPasswordApi, whose callbacks report
 * success, a wrong old password or a rejection.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.profile.CheckPasswordApi;
import com.vallenix.android.uni.api.profile.EditPasswordApi;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AccountHolder;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.PasswordEncryptor;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class EditPasswordActivity extends BaseActivity {

    @ViewId(R.id.text_submit)
    private View submitView;
    @ViewId(R.id.input_password_confirm)
    RichInputCell passwordConfirmInput;
    @ViewId(R.id.input_password_new)
    RichInputCell passwordNewInput;
    @ViewId(R.id.input_password)
    RichInputCell passwordInput;
    /**
     * True when the old password must be supplied; it can change once CheckPasswordApi succeeds.
     */
    boolean needOldPassword;

    public EditPasswordActivity() {
        init();
        // Computed in the constructor, before onCreate, so a locally held password skips the
        // server check.
        needOldPassword = !StringUtil.isEmpty(AccountHolder.getInstance().getPassword());
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.profile_activity_edit_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needOldPassword) {
            showPasswordInput();
        } else {
            // Only a successful answer updates needOldPassword and toggles the field; until then
            // the field keeps its layout visibility.
            new CheckPasswordApi() {
                @Override
                protected final void onSuccess(Void obj) {
                    super.onSuccess(obj);
                    needOldPassword = getResult().isHasPassword();
                    showPasswordInput();
                }
            }.execute(this);
        }
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MobclickAgent.onEvent(getBaseContext(), "fb_my_submit_modify_password");
                EventLogger.getInstance().logClick("个人中心页", "密码修改提交");
                // Stays null when the old password is not required, which keeps oldPassword null
                // in the request.
                String password = null;
                if (needOldPassword) {
                    password = passwordInput.getInputText();
                    String errMsg = AppUtils.validateOldPassword(
                            password,
                            "请输入当前密码",
                            "当前密码错误",
                            "当前密码错误");
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.show(EditPasswordActivity.this, errMsg);
                        return;
                    }
                }
                String newPassword = passwordNewInput.getInputText();
                String confirmPassword = passwordConfirmInput.getInputText();
                // The new password must be 6 to 32 characters and match the confirmation; the same
                // limits feed the length messages.
                String errMsg = AppUtils.validateNewPassword(
                        newPassword,
                        confirmPassword,
                        6,
                        32,
                        "请输入新密码",
                        getString(AppUtils.RES_ID_PASSWORD_LENGTH_TOO_SHORT, 6),
                        getString(AppUtils.RES_ID_PASSWORD_LENGTH_TOO_LONG, 32),
                        "请重复密码",
                        "新密码与重复密码不一致");
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(EditPasswordActivity.this, errMsg);
                    return;
                }
                String oldPassword = null;
                // Any encryption exception is handled and ends the submit before a request is
                // sent.
                try {
                    if (password != null) {
                        oldPassword = PasswordEncryptor.encrypt(password);
                    }
                    newPassword = PasswordEncryptor.encrypt(newPassword);
                } catch (Exception e) {
                    AppUtils.handleException(EditPasswordActivity.this, e);
                    return;
                }
                new EditPasswordApi(oldPassword, newPassword) {
                    @Override
                    protected final void onSuccess(Void obj) {
                        super.onSuccess(obj);
                        ToastUtil.show(getActivity(), "修改密码成功");
                        // The stored user is refreshed and navigation starts before this screen
                        // closes.
                        UserPrefs.getInstance().refresh();
                        ActivityNavigator.navigate(getActivity(), null, null, true);
                        EditPasswordActivity.this.finish();
                    }

                    @Override
                    protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                        return EditPasswordDialog.class;
                    }

                    @Override
                    protected final void onOldPasswordWrong() {
                        ToastUtil.show(getActivity(), "当前密码错误");
                    }

                    @Override
                    protected final void onPasswordRejected() {
                        ToastUtil.show(getActivity(), "修改密码失败");
                    }
                }.execute(EditPasswordActivity.this);
            }
        });
    }

    final void showPasswordInput() {

        // Hiding the field when it is not needed matches the submit path, which then skips
        // validating it.
        passwordInput.setVisibility(needOldPassword ? View.VISIBLE : View.GONE);
        if (needOldPassword) {
            passwordInput.requestFocus();
        }
    }

    public static class EditPasswordDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return "正在修改密码";
        }
    }

}
