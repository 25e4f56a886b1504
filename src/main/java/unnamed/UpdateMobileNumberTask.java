/*
 * Renames the callbacks of VerifyCodeRequest. The four callbacks it overrides are final here and
 * forward to onRequestSucceeded, onCodeExpired, onCodeIncorrect and onVerifyFailed, so subclasses
 * override those instead.
 */
package unnamed;

/**
 * Checks the code texted to the phone (see VerifyCodeRequest) before the phone is taken.
 */
public abstract class UpdateMobileNumberTask extends VerifyCodeRequest {

    public UpdateMobileNumberTask(String phone, String code) {
        super(phone, code);
    }

    protected void onRequestSucceeded(Object result) {
    }

    /**
     * By default an API error goes on to the base class's own onApiError handling.
     */
    protected void onVerifyFailed(ApiException e) {
        super.onApiError(e);
    }

    protected abstract void onCodeExpired();

    protected abstract void onCodeIncorrect();

    @Override
    protected final void onSucceed(Object result) {
        onRequestSucceeded(result);
    }

    @Override
    protected final void onOutdated() {
        onCodeExpired();
    }

    @Override
    protected final void onWrongCode() {
        onCodeIncorrect();
    }

    @Override
    protected final void onApiError(ApiException e) {
        onVerifyFailed(e);
    }
}
