package unnamed;

import com.vallenix.android.uni.data.User;

/**
 * Makes an account of the phone with the password (as PasswordEncryptor made it) and the code
 * texted to the phone, and signs it in: the phone taken (409), the code outdated (410) or wrong
 * (412) go to their hooks.
 */
public abstract class RegisterRequest extends AccountRequest<Object> {
    private final String phone;
    private final String password;
    private final String code;

    public RegisterRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    protected Object request() throws ApiException {
        return LoginApiTask.parseUser(send("POST", "/android/users/register?phone=" + query(phone)
                + "&password=" + query(password) + "&verification=" + query(code)));
    }

    protected abstract void onPhoneConflict();

    protected abstract void onCodeExpired();

    protected abstract void onCodeIncorrect();

    protected void onUserRegistered(User user) {
    }

    protected void onRegisterFailed(ApiException e) {
        super.onError(e);
    }

    @Override
    protected final void onError(ApiException e) {
        onRegisterFailed(e);
    }

    @Override
    protected boolean onHttpError(int statusCode) {
        switch (statusCode) {
            case 409:
                onPhoneConflict();
                return true;
            case 410:
                onCodeExpired();
                return true;
            case 412:
                onCodeIncorrect();
                return true;
            default:
                return false;
        }
    }
}
