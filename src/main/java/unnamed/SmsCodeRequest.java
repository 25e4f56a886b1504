/*
 * Sends a text-message code request with the stored password and type through SendVerifyCodeApi,
 * and turns three HTTP statuses into hooks that a subclass must supply.
 */
package unnamed;

/**
 * Asks again for a code by text message (see SendVerifyCodeApi): password is "phone:millis" made
 * by PasswordEncryptor, type a SmsCodeType.
 */
public abstract class SmsCodeRequest extends AccountRequest<String> {
    private final String password;
    private final int type;

    public SmsCodeRequest(String password, int type) {
        this.password = password;
        this.type = type;
    }

    @Override
    protected String request() throws ApiException {
        return SendVerifyCodeApi.send(password, type);
    }

    protected abstract void onTooFrequent();

    protected abstract void onConflict();

    protected abstract void onAccountNotExist();

    @Override
    protected boolean onHttpError(int statusCode) {
        switch (statusCode) {
            case 403:
                onTooFrequent();
                return true;
            case 409:
                onConflict();
                return true;
            case 404:
                onAccountNotExist();
                return true;
            default:
                return false;
        }
    }
}
