package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loads a screen's data once through a loader: data already kept (getCachedData) is applied at
 * once; otherwise the loading state (onLoadStart, and the progress dialog when
 * getProgressDialogClass names one) shows while loadData runs off the main thread. The data goes
 * to applyData, then onDataApplied shows it, while canApply (the screen's views are there). A
 * failed load is reported and applies nothing. DataLoaderCallbacks and ListLoaderCallback are this
 * load under their callers' names.
 */
public abstract class CachedLoadTask<T> implements LoaderManager.LoaderCallbacks<Object> {

    protected abstract T loadData() throws ApiException, RequestException;

    protected abstract void applyData(T data);

    protected abstract DialogManager getDialogManager();

    protected abstract Class<? extends FbProgressDialogFragment> getProgressDialogClass();

    protected abstract T getCachedData();

    protected abstract void onDataApplied();

    protected void onLoadStart() {
    }

    protected boolean canApply() {
        return true;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        if (getCachedData() == null) {
            onLoadStart();
            if (getProgressDialogClass() != null) {
                getDialogManager().showDialog(getProgressDialogClass(), null);
            }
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
                } catch (ApiException | RequestException e) {
                    return e;
                }
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<Object> loader, Object result) {
        if (getProgressDialogClass() != null) {
            getDialogManager().dismissDialog(getProgressDialogClass());
        }
        if (result instanceof Exception) {
            AppUtils.handleException(this, (Exception) result);
            return;
        }
        if (!canApply()) {
            return;
        }
        applyData((T) result);
        onDataApplied();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
