package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import java.util.List;

/**
 * Loads a fragment's list once through a loader: loadData runs off the main thread while the
 * loading state shows (showLoading, and the progress dialog when getProgressDialogClass names one),
 * then onSuccess keeps the list, refreshAdapter shows it and showContent ends the loading state.
 * A list already kept (getCachedData not null) is shown without loading. A failed load is
 * reported and the loading state stays.
 */
public abstract class ListLoaderCallback implements LoaderManager.LoaderCallbacks<Object> {

    protected abstract void onSuccess(List list);

    protected abstract List getCachedData();

    protected abstract List loadData() throws ApiException, ServerException;

    protected abstract LoaderHelper getLoaderHelper();

    protected abstract Class<? extends FbProgressDialogFragment> getProgressDialogClass();

    protected abstract void showContent();

    protected abstract void showLoading(boolean reloading);

    protected abstract void refreshAdapter();

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        if (getCachedData() == null) {
            showLoading(false);
            if (getProgressDialogClass() != null) {
                getLoaderHelper().getActivity().dialogManager.showDialog(getProgressDialogClass(), null);
            }
        }
        return new AsyncTaskLoader<Object>(getLoaderHelper().getActivity()) {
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
    public void onLoadFinished(Loader<Object> loader, Object result) {
        if (getProgressDialogClass() != null) {
            getLoaderHelper().getActivity().dialogManager.dismissDialog(getProgressDialogClass());
        }
        if (result instanceof ApiException) {
            AppUtils.handleApiError(this, (ApiException) result);
            return;
        }
        if (!getLoaderHelper().isViewCreated()) {
            return;
        }
        onSuccess((List) result);
        refreshAdapter();
        showContent();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
