package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loads a screen's data once through a loader: loadData runs off the main thread while the loading
 * dialog shows; then setData keeps the result and onLoaded shows it. Data already kept (getData not
 * null, as after a configuration change) is shown without loading again. A failed load is reported
 * and leaves the data unset.
 */
public abstract class DataLoaderCallbacks implements LoaderManager.LoaderCallbacks<Object> {

    protected abstract void setData(Object result);

    protected abstract Object getData();

    protected abstract Object loadData() throws ApiException, RequestException;

    protected abstract ContextDelegate getContextDelegate();

    protected abstract Class<? extends FbProgressDialogFragment> getLoadingDialogClass();

    protected abstract void onLoaded();

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        final FbActivity activity = getContextDelegate().getActivity();
        if (getData() == null) {
            activity.dialogManager.showDialog(getLoadingDialogClass(), null);
        }
        return new AsyncTaskLoader<Object>(activity) {
            @Override
            protected void onStartLoading() {
                if (getData() != null) {
                    deliverResult(getData());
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
    public void onLoadFinished(Loader<Object> loader, Object result) {
        FbActivity activity = getContextDelegate().getActivity();
        activity.dialogManager.dismissDialog(getLoadingDialogClass());
        if (result instanceof Exception) {
            AppUtils.handleException(activity, (Exception) result);
            return;
        }
        setData(result);
        onLoaded();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
