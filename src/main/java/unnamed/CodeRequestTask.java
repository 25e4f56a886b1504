package unnamed;

/**
 * Texts a verification code for the signed phone (see SendVerifyCodeApi). With the quick check's
 * signature ("phone:millis:check") the server answers the code itself.
 */
public abstract class CodeRequestTask extends SendVerifyCodeApi {

    public CodeRequestTask(String info, int type) {
        super(info, type);
    }

    protected abstract void onTooFrequently();

    protected abstract void onMobileConflict();

    protected abstract void onAccountNotExist();

    @Override
    protected final void onForbidden() {
        onTooFrequently();
    }

    @Override
    protected final void onConflict() {
        onMobileConflict();
    }

    @Override
    protected final void onNotFound() {
        onAccountNotExist();
    }

    protected boolean onHttpFailed(HttpApiException e) {
        return super.onHttpError(e);
    }

    @Override
    protected final boolean onHttpError(HttpApiException e) {
        return onHttpFailed(e);
    }
}
