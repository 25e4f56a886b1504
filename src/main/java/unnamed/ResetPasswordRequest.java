package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Sets a new password (as PasswordEncryptor made it) for the user of the phone, with the code
 * texted to it: PUT <base>/android/users/password/reset answers 412 for a wrong code, 410 for an
 * outdated one. The progress dialog shows while it runs.
 */
public abstract class ResetPasswordRequest extends AccountRequest<Object> {
    private final String phone;
    private final String password;
    private final String code;

    public ResetPasswordRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    protected Object request() throws ApiException {
        send("PUT", "/android/users/password/reset?phone=" + query(phone) + "&password=" + query(password)
                + "&verification=" + query(code));
        return null;
    }

    protected Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
        return null;
    }

    protected abstract void onCodeExpired();

    protected abstract void onCodeIncorrect();

    /**
     * True when the refused request is handled here.
     */
    public boolean onRequestError(RequestError error) {
        if (error.statusCode == 410) {
            onCodeExpired();
            return true;
        }
        if (error.statusCode == 412) {
            onCodeIncorrect();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onHttpError(int statusCode) {
        return onRequestError(new RequestError(statusCode, null));
    }

    @Override
    protected void onFailed(ApiException e) {
        AppUtils.logError(this, e);
    }

    @Override
    public void call(FbActivity activity) {
        if (getProgressDialogClass() != null) {
            activity.dialogManager.showDialog(getProgressDialogClass(), null);
        }
        super.call(activity);
    }

    @Override
    protected void onFinish() {
        if (getProgressDialogClass() != null && getActivity() != null) {
            getActivity().dialogManager.dismissDialog(getProgressDialogClass());
        }
    }
}
