package unnamed;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loads a screen's data once through a loader (the load of CachedLoadTask, under this caller's
 * names): loadData runs off the main thread while the loading dialog shows; then setData keeps the
 * result and onLoaded shows it. Data already kept (getData not null, as after a configuration
 * change) is shown without loading again. A failed load is reported and leaves the data unset.
 */
public abstract class DataLoaderCallbacks extends CachedLoadTask<Object> {

    protected abstract void setData(Object result);

    protected abstract Object getData();

    protected abstract ContextDelegate getContextDelegate();

    protected abstract Class<? extends FbProgressDialogFragment> getLoadingDialogClass();

    protected abstract void onLoaded();

    @Override
    protected final void applyData(Object data) {
        setData(data);
    }

    @Override
    protected final Object getCachedData() {
        return getData();
    }

    @Override
    protected final DialogManager getDialogManager() {
        return getContextDelegate().getActivity().dialogNavigator;
    }

    @Override
    protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
        return getLoadingDialogClass();
    }

    @Override
    protected final void onDataApplied() {
        onLoaded();
    }
}
