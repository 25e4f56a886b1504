/*
 * Passes the outcome of a request run by CachedDataTask to up to two receivers: a RequestCallback,
 * given at construction or later through setCallback, and an ExerciseRequestListener given at
 * construction. The listener hears start, success, failure and finish. The callback hears success
 * and, on failure, either onConflict or onFailure.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request run off the main thread (see CachedDataTask) whose outcome goes to a RequestCallback
 * or an ExerciseRequestListener, or both.
 */
public abstract class DataRequest extends CachedDataTask {
    private RequestCallback callback;
    private ExerciseRequestListener listener;

    protected DataRequest() {
    }

    protected DataRequest(RequestCallback callback) {
        this.callback = callback;
    }

    protected DataRequest(ExerciseRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so that it can be chained after construction.
     */
    public DataRequest setCallback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void call(FbActivity activity) {
        if (listener != null) {
            listener.onStart();
        }
        super.call(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onFailed(ApiException e) {
        // An HTTP 409 goes to the callback's onConflict instead of onFailure; the listener's
        // branch does not use this flag.
        boolean conflict = e instanceof HttpApiException && ((HttpApiException) e).getStatusCode() == 409;
        // The listener gets onFailed unless the error is an HttpApiException and its onHttpError
        // returns true to say it handled it.
        if (listener != null && !(e instanceof HttpApiException && listener.onHttpError((HttpApiException) e))) {
            listener.onFailed(e);
        }
        if (callback != null) {
            if (conflict) {
                callback.onConflict();
            } else {
                callback.onFailure(e);
            }
        }
    }

    @Override
    protected void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
