package unnamed;

/**
 * Asks the server to text a verification code: info is "phone:millis" made by PasswordEncryptor,
 * type a VerifyCodeType. POST <base>/android/users/phone/code answers 403 when codes are asked
 * too often, 409 when the number is taken, 404 when the number has no user.
 */
public abstract class SendVerifyCodeApi extends AccountRequest<Object> {
    private final String info;
    private final int type;

    public SendVerifyCodeApi(String info, int type) {
        this.info = info;
        this.type = type;
    }

    static String send(String info, int type) throws ApiException {
        return send("POST", "/android/users/phone/code?info=" + query(info) + "&type=" + type);
    }

    @Override
    protected Object request() throws ApiException {
        return send(info, type);
    }

    protected abstract void onForbidden();

    protected abstract void onConflict();

    protected abstract void onNotFound();

    @Override
    protected boolean onHttpError(int statusCode) {
        switch (statusCode) {
            case 403:
                onForbidden();
                return true;
            case 409:
                onConflict();
                return true;
            case 404:
                onNotFound();
                return true;
            default:
                return false;
        }
    }
}
