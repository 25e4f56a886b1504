package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.uni.api.profile.CheckPasswordApi;
import com.vallenix.android.uni.ui.sikao.ClearDataConfirmDialog;
import com.vallenix.android.zhaojiao.R;

import org.apache.http.HttpResponse;

import java.util.Collections;

import unnamed.ApiException;
import unnamed.BaseAuthApi;
import unnamed.HttpApiException;
import unnamed.ToastUtil;

/**
 * Clears the user's practice records from the profile page. The account must have a password
 * (SetPasswordTask asks the server; without one NoPasswordWarningDialog offers to set it), which
 * the user types again in ClearDataConfirmDialog; ClearDataTask then has the server clear them.
 */
public class ClearDataHelper {
    final ProfileActivity activity;

    public ClearDataHelper(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks whether the account has a password: with one the password is asked for, without one
     * the user is warned.
     */
    static class SetPasswordTask extends CheckPasswordApi {
        private final ClearDataHelper helper;

        SetPasswordTask(ClearDataHelper helper) {
            this.helper = helper;
        }

        void execute() {
            execute(helper.activity);
        }

        @Override
        protected void onSuccess(Void result) {
            helper.activity.dialogManager.showDialog(ClearDataConfirmDialog.class, null);
        }

        @Override
        protected void onFailed(ApiException e) {
            super.onFailed(e);
            if (!isHasPassword()) {
                helper.activity.dialogManager.showDialog(NoPasswordWarningDialog.class, null);
            }
        }
    }

    /**
     * The account has no password yet; the positive button leads to setting one.
     */
    public static class NoPasswordWarningDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return "清空做题记录需要验证密码，请先设置密码。";
        }

        @Override
        protected String getPositiveText() {
            return "设置密码";
        }
    }

    /**
     * Has the server clear the records, with the password as PasswordEncryptor made it; a wrong
     * password (403) is told to the user.
     */
    static class ClearDataTask extends BaseAuthApi {
        private final ClearDataHelper helper;

        ClearDataTask(ClearDataHelper helper, String encryptedPassword) {
            super("/android/users/practice/clear", Collections.singletonMap("password", encryptedPassword));
            this.helper = helper;
        }

        @Override
        protected Object parseResponse(HttpResponse response) {
            return null;
        }

        @Override
        protected boolean handleError(HttpApiException e) {
            if (e.statusCode == 403) {
                ToastUtil.show(helper.activity, R.string.user_center_tip_password_wrong);
                return true;
            }
            return super.handleError(e);
        }

        @Override
        protected void onSuccess(Void result) {
            ToastUtil.show(helper.activity, "做题记录已清空");
        }
    }
}
