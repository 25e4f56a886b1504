package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loads a screen's data once through a loader: data already kept (getCachedData) is applied at
 * once; otherwise the progress dialog shows while loadData runs off the main thread. The data goes
 * to applyData, then onDataApplied shows it. A failed load is reported and applies nothing.
 */
public abstract class CachedLoadTask<T> implements LoaderManager.LoaderCallbacks<Object> {

    protected abstract T loadData() throws ApiException, NetworkException;

    protected abstract void applyData(T data);

    protected abstract DialogManager getDialogManager();

    protected abstract Class<? extends FbProgressDialogFragment> getProgressDialogClass();

    protected abstract T getCachedData();

    protected abstract void onDataApplied();

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        if (getCachedData() == null) {
            getDialogManager().showDialog(getProgressDialogClass(), null);
        }
        return new AsyncTaskLoader<Object>(AppRuntime.getContext()) {
            @Override
            protected void onStartLoading() {
                if (getCachedData() != null) {
                    deliverResult(getCachedData());
                } else {
                    forceLoad();
                }
            }

            @Override
            public Object loadInBackground() {
                try {
                    return loadData();
                } catch (ApiException e) {
                    return e;
                }
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<Object> loader, Object result) {
        getDialogManager().dismissDialog(getProgressDialogClass());
        if (result instanceof ApiException) {
            AppUtils.handleApiError(this, (ApiException) result);
            return;
        }
        applyData((T) result);
        onDataApplied();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
