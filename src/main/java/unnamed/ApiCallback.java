package unnamed;

/**
 * Receives the result of a request on the main thread; a failure is logged unless overridden.
 * onFinish follows either.
 */
public abstract class ApiCallback<T> {

    public void onSuccess(T result) {
    }

    public void onFailed(ApiException e) {
        AppUtils.handleApiError(this, e);
    }

    public void onFailed(ApiError error) {
        onFailed((ApiException) error);
    }

    public void onFinish() {
    }
}
