package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request a screen starts in the background: request runs on a worker thread, then onSuccess
 * or onFailure and last onFinish run on the main thread, unless the task was cancelled or the
 * screen is gone by then.
 */
public abstract class BaseApiTask<R> {
    private volatile boolean cancelled;

    protected abstract R request() throws ApiException;

    protected void onSuccess(R result) {
    }

    protected void onFailure(ApiException e) {
    }

    protected void onFinish() {
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void start(final FbActivity activity) {
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                R result = null;
                ApiException error = null;
                try {
                    result = request();
                } catch (ApiException e) {
                    error = e;
                }
                final R finalResult = result;
                final ApiException finalError = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled || (activity != null && activity.isActivityDestroyed())) {
                            return;
                        }
                        if (finalError == null) {
                            onSuccess(finalResult);
                        } else {
                            onFailure(finalError);
                        }
                        onFinish();
                    }
                });
            }
        });
    }
}
