package unnamed;

/**
 * Texts a verification code for the signed phone (see SmsCodeRequest); the reply's text goes to
 * onSendSucceeded. onRequestEnd follows every outcome.
 */
public abstract class SendVerifyRequest extends SmsCodeRequest {

    public SendVerifyRequest(String info, int type) {
        super(info, type);
    }

    protected void onSendSucceeded(Object code) {
    }

    protected void onSendFailed(ApiException e) {
        super.onError(e);
    }

    protected void onRequestEnd() {
    }

    protected abstract void onPhoneConflict();

    protected abstract void onPhoneNotRegistered();

    @Override
    protected final void onConflict() {
        onPhoneConflict();
    }

    @Override
    protected final void onAccountNotExist() {
        onPhoneNotRegistered();
    }

    @Override
    protected final void onSuccess(String code) {
        onSendSucceeded(code);
    }

    @Override
    protected final void onError(ApiException e) {
        onSendFailed(e);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        onRequestEnd();
    }
}
