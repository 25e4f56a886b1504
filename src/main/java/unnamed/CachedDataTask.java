package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request run off the main thread for a screen. call first shows the cached data, if any
 * (loadCachedData then onSuccess), then sends the request; afterRequest sees the fresh result on
 * the worker thread (to cache it), then onSuccess or onFailed, and last onFinish, run on the main
 * thread.
 */
public abstract class CachedDataTask<T> {
    private FbActivity activity;

    /**
     * The fresh result; runs on a worker thread.
     */
    protected abstract T request() throws ApiException;

    protected void afterRequest(T result) {
    }

    public T loadCachedData() {
        return null;
    }

    protected void onSuccess(T result) {
    }

    protected void onFailed(ApiException e) {
        android.util.Log.w(getClass().getName(), "request failed", e);
    }

    protected void onFinish() {
    }

    /**
     * A reply with an error status; true when handled here, so that onFailed is not called.
     */
    protected boolean onHttpStatusException(HttpApiException exception) {
        return false;
    }

    /**
     * The screen the task runs for; null when called without one.
     */
    public FbActivity getActivity() {
        return activity;
    }

    /**
     * The screen the task runs for, or the application without one.
     */
    public android.content.Context getContext() {
        return activity != null ? activity : AppRuntime.getContext();
    }

    public void call(FbActivity activity) {
        run(activity, null);
    }

    /**
     * Runs the task and then, on the main thread, the given follow-up (may be null).
     */
    void run(FbActivity activity, final Runnable then) {
        this.activity = activity;
        T cached = loadCachedData();
        if (cached != null) {
            onSuccess(cached);
        }
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                ApiException error = null;
                try {
                    result = request();
                    afterRequest(result);
                } catch (ApiException e) {
                    error = e;
                }
                final T finalResult = result;
                final ApiException finalError = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        FbActivity screen = getActivity();
                        if (screen == null || !screen.isActivityDestroyed()) {
                            if (finalError == null) {
                                onSuccess(finalResult);
                            } else if (!(finalError instanceof HttpApiException)
                                    || !onHttpStatusException((HttpApiException) finalError)) {
                                onFailed(finalError);
                            }
                        }
                        onFinish();
                        if (then != null) {
                            then.run();
                        }
                    }
                });
            }
        });
    }
}
