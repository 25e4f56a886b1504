/*
 * Adapts CheckPhoneApi's callbacks to hooks named for a phone check. The final overrides route
 * start, exists, not-exists and error to onRequestStart, onMobileConflict, onCheckSucceeded and
 * onCheckFailed, so subclasses override only those hooks.
 */
package unnamed;

/**
 * Checks that no account holds the phone yet (see CheckPhoneApi). onRequestEnd follows every
 * outcome.
 */
public abstract class PhoneCheckRequest extends CheckPhoneApi {

    public PhoneCheckRequest(String phone) {
        super(phone);
    }

    protected void onRequestStart() {
    }

    protected void onRequestEnd() {
    }

    protected abstract void onMobileConflict();

    protected abstract void onCheckSucceeded();

    /**
     * By default an error gets the handling CheckPhoneApi gives it.
     */
    protected void onCheckFailed(ApiException e) {
        super.onError(e);
    }

    @Override
    protected final void onStart() {
        onRequestStart();
    }

    @Override
    protected final void onExist() {
        onMobileConflict();
    }

    @Override
    protected final void onNotExist() {
        onCheckSucceeded();
    }

    @Override
    protected final void onError(ApiException e) {
        onCheckFailed(e);
    }

    @Override
    protected void onFinish() {
        // The parent's finishing step runs before onRequestEnd.
        super.onFinish();
        onRequestEnd();
    }
}
