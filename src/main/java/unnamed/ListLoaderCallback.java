package unnamed;

import java.util.List;

/**
 * Loads a fragment's list once through a loader (the load of CachedLoadTask, under this caller's
 * names): loadData runs off the main thread while the loading state shows (showLoading, and the
 * progress dialog when getProgressDialogClass names one), then onSuccess keeps the list,
 * refreshAdapter shows it and showContent ends the loading state. A list already kept
 * (getCachedData not null) is shown without loading. A failed load is reported and the loading
 * state stays.
 */
@SuppressWarnings("rawtypes")
public abstract class ListLoaderCallback extends CachedLoadTask<List> {

    protected abstract void onSuccess(List list);

    protected abstract LoaderHelper getLoaderHelper();

    protected abstract void showContent();

    protected abstract void showLoading(boolean reloading);

    protected abstract void refreshAdapter();

    @Override
    protected final void applyData(List list) {
        onSuccess(list);
    }

    @Override
    protected final DialogManager getDialogManager() {
        return getLoaderHelper().getActivity().dialogNavigator;
    }

    @Override
    protected final void onLoadStart() {
        showLoading(false);
    }

    @Override
    protected final boolean canApply() {
        return getLoaderHelper().isViewCreated();
    }

    @Override
    protected final void onDataApplied() {
        refreshAdapter();
        showContent();
    }
}
