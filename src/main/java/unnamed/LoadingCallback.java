package unnamed;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loads a screen's data once through a loader (the load of CachedLoadTask, under this caller's
 * names): loadInBackground runs off the main thread while the loading dialog shows; setResult keeps
 * the result and onLoaded shows it. A result already kept is shown without loading again.
 */
public abstract class LoadingCallback<T> extends CachedLoadTask<T> {

    public abstract void setResult(T result);

    public abstract T getResult();

    public abstract T loadInBackground() throws ApiException, ResponseException;

    protected abstract DialogHost getDialogHost();

    protected abstract Class<? extends FbDialogFragment> getLoadingDialogClass();

    protected abstract void onLoaded();

    @Override
    protected final T loadData() throws ApiException, RequestException {
        return loadInBackground();
    }

    @Override
    protected final void applyData(T data) {
        setResult(data);
    }

    @Override
    protected final T getCachedData() {
        return getResult();
    }

    @Override
    protected final DialogManager getDialogManager() {
        return ((BaseDelegate) getDialogHost()).getDialogManager();
    }

    @Override
    protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
        return getLoadingDialogClass().asSubclass(FbProgressDialogFragment.class);
    }

    @Override
    protected final void onDataApplied() {
        onLoaded();
    }
}
