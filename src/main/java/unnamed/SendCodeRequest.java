package unnamed;

/**
 * Texts a verification code for a forgotten password to the signed phone. A code sent a moment
 * ago (403) goes on to onNext, a phone with no account (404) to onError.
 */
public abstract class SendCodeRequest extends AccountRequest<String> {
    private final String info;
    private final int type;

    public SendCodeRequest(String info, int type) {
        this.info = info;
        this.type = type;
    }

    @Override
    protected String request() throws ApiException {
        return SendVerifyCodeApi.send(info, type);
    }

    protected abstract void onNext();

    protected abstract void onExpired();

    protected abstract void onError();

    @Override
    protected boolean onHttpError(int statusCode) {
        if (statusCode == 403) {
            onNext();
            return true;
        }
        if (statusCode == 404) {
            onError();
            return true;
        }
        return false;
    }
}
