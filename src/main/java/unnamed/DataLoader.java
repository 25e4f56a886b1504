package unnamed;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader (see androidx LoaderManager) whose data load runs in the background; a failed load
 * gives null, and getError tells why. The data loaded once is delivered again on a new start.
 */
public abstract class DataLoader<T> extends AsyncTaskLoader<T> {
    private T data;
    private Exception error;

    public DataLoader() {
        super(AppRuntime.getContext());
    }

    /**
     * Runs off the main thread.
     */
    protected abstract T load() throws ApiException, RequestException;

    @Override
    public final T loadInBackground() {
        try {
            error = null;
            return load();
        } catch (ApiException | RequestException e) {
            error = e;
            return null;
        }
    }

    public Exception getError() {
        return error;
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(T data) {
        if (data != null) {
            this.data = data;
        }
        super.deliverResult(data);
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
