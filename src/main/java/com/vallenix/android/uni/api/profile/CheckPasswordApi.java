/*
 * Checks whether the user already has a password. A 404 answer means none is set, and any other
 * failure goes to the base class. When the request finishes, the outcome is handed to the
 * overridable onPasswordChecked hook.
 */
package com.vallenix.android.uni.api.profile;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

import org.apache.http.HttpResponse;

import unnamed.BaseAuthApi;
import unnamed.HostConfig;
import unnamed.HttpApiException;

/** 验证密码有效性的接口
 *
 */
public abstract class CheckPasswordApi extends BaseAuthApi {
    /**
     * Progress dialog shown while the check runs, through getDialogClass.
     */
    public static class PasswordCheckingDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return null;
        }
    }

    public CheckPasswordApi() {
        super(HostConfig.getCheckPasswordPath(), null);
    }

    @Override
    protected final Class<? extends FbProgressDialogFragment> getDialogClass() {
        return PasswordCheckingDialog.class;
    }

    @Override
    protected final boolean handleError(HttpApiException e) {
        boolean handled = false;
        // 404 is the only status handled here; it records that no password is set.
        switch (e.statusCode) {
            case 404:
                passwordRequired = false;
                handled = true;
                break;
        }
        if (!handled) {
            handled = super.handleError(e);
        }
        return handled;
    }

    @Override
    protected final Object parseResponse(HttpResponse response) {
        return null;
    }

    @Override
    protected final String getTag() {
        return CheckPasswordApi.class.getSimpleName();
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        // Reports the flag after the base finish handling. The flag is true unless a 404 was seen.
        onPasswordChecked(passwordRequired);
    }

    /**
     * No-op by default; subclasses override it to act on the result.
     */
    public void onPasswordChecked(boolean passwordRequired) {
    }

    /**
     * The answer of the check: this request, whose isHasPassword tells it.
     */
    protected final CheckPasswordApi getResult() {
        return this;
    }

    public final boolean isHasPassword() {
        return passwordRequired;
    }

    /**
     * Starts true and only a 404 clears it.
     */
    private boolean passwordRequired = true;
}
