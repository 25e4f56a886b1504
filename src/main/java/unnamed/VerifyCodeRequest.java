package unnamed;

/**
 * Whether the code texted to the phone is right, without using it up: HEAD
 * <base>/android/users/phone/verification answers 412 for a wrong code, 410 for an outdated one.
 */
public abstract class VerifyCodeRequest extends AccountRequest<Void> {
    private final String phone;
    private final String code;

    public VerifyCodeRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Void request() throws ApiException {
        send("HEAD", "/android/users/phone/verification?phone=" + query(phone) + "&verification=" + query(code));
        return null;
    }

    @Override
    protected void onSuccess(Void result) {
        onSucceed(result);
    }

    protected void onSucceed(Object result) {
    }

    protected void onNext() {
    }

    protected void onOutdated() {
        onExpired();
    }

    protected void onWrongCode() {
        onError();
    }

    protected void onExpired() {
    }

    protected void onError() {
    }

    @Override
    protected boolean onHttpError(int statusCode) {
        if (statusCode == 410) {
            onOutdated();
            return true;
        }
        if (statusCode == 412) {
            onWrongCode();
            return true;
        }
        return false;
    }
}
