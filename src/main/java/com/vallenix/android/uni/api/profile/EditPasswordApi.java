/*
 * Sends a password change as a request body. When no old password is given, only the new one is
 * sent. Failures map to two abstract callbacks: the old password is wrong, or the new one is
 * rejected.
 */
package com.vallenix.android.uni.api.profile;

import com.vallenix.android.common.data.BaseData;

import org.apache.http.HttpResponse;

import unnamed.AppUtils;
import unnamed.BaseBodyApi;
import unnamed.HostConfig;
import unnamed.HttpApiException;
import unnamed.StatsLifecycle;

/** 修改用户密码的 API
 *
 */
public abstract class EditPasswordApi extends BaseBodyApi {
    public static class EditPassword extends BaseData {
        public EditPassword(String oldPassword, String password){
            this.oldPassword = oldPassword;
            this.password = password;
        }
        /**
         * A null old password swaps in NewPassword, so the JSON has only the password field.
         * Otherwise the base serialization writes both fields.
         */
        @Override
        public String writeJson() {
            if (oldPassword == null) {
                return new NewPassword(password).writeJson();
            }
            return super.writeJson();
        }

        private String oldPassword;
        private String password;
    }

    public static class NewPassword extends BaseData {
        public NewPassword(String password) {
            this.password = password;
        }

        private String password;
    }

    public EditPasswordApi(String oldPassword, String password) {
        super(HostConfig.getEditPasswordPath(), new EditPassword(oldPassword, password));
    }

    @Override
    protected final Object parseResponse(HttpResponse response) {
        return null;
    }

    @Override
    public final boolean handleError(HttpApiException e) {
        boolean handled = false;
        // The status code is read through AppUtils.getErrorCode instead of e.statusCode.
        int statusCode = AppUtils.getErrorCode((Throwable) e);
        String message = "status code is " + statusCode;
        StatsLifecycle.mark();
        // A 400 or 403 means the new password was refused, and a 401 means the old one was wrong.
        // Any other code returns false without calling super.handleError.
        switch (statusCode) {
            case 400:
            case 403:
                onPasswordRejected();
                handled = true;
                break;
            case 401:
                onOldPasswordWrong();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    protected final String getTag() {
        return EditPasswordApi.class.getSimpleName();
    }

    protected abstract void onOldPasswordWrong();
    protected abstract void onPasswordRejected();
}
