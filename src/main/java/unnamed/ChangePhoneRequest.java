package unnamed;

/**
 * Binds the signed-in user to the phone the code was texted to: PUT <base>/android/users/phone
 * answers 412 for a wrong code, 409 when another user has the number, 404 when there is no user.
 */
public abstract class ChangePhoneRequest extends AccountRequest<Void> {
    private final String phone;
    private final String code;

    public ChangePhoneRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Void request() throws ApiException {
        send("PUT", "/android/users/phone?phone=" + query(phone) + "&verification=" + query(code));
        return null;
    }

    protected abstract void onWrongCode();

    protected abstract void onNotExist();

    protected abstract void onConflict();

    @Override
    protected boolean onHttpError(int statusCode) {
        switch (statusCode) {
            case 412:
                onWrongCode();
                return true;
            case 404:
                onNotExist();
                return true;
            case 409:
                onConflict();
                return true;
            default:
                return false;
        }
    }
}
