package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * A screen's data load through the LoaderManager: kept data (getCachedData) shows at once;
 * otherwise the loading dialog shows until loadData, run in the background, is done. The data
 * loaded goes to setData, and onDataReady runs once the screen has data to show.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class LoaderTask implements LoaderManager.LoaderCallbacks {
    private boolean ready;

    /**
     * Runs off the main thread.
     */
    protected abstract Object loadData() throws ApiException, RequestException;

    protected abstract void setData(Object data);

    /**
     * The kept data to show before loading, or null.
     */
    protected Object getCachedData() {
        return null;
    }

    protected LoadingDialogProvider getLoadingDialogManager() {
        return null;
    }

    protected Class<? extends FbDialogFragment> getLoadingDialogClass() {
        return null;
    }

    protected abstract void onDataReady();

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        if (getCachedData() != null) {
            ready = true;
            onDataReady();
        } else if (getLoadingDialogManager() != null && getLoadingDialogClass() != null) {
            getLoadingDialogManager().showDialog(getLoadingDialogClass(), null);
        }
        return new DataLoader<Object>() {
            @Override
            protected Object load() throws ApiException, RequestException {
                return loadData();
            }
        };
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        onLoadFinished((DataLoader) loader, data);
    }

    /**
     * The load is done; data is null when it failed.
     */
    public void onLoadFinished(DataLoader loader, Object data) {
        if (getLoadingDialogManager() != null && getLoadingDialogClass() != null) {
            getLoadingDialogManager().dismissDialog(getLoadingDialogClass());
        }
        if (data != null) {
            setData(data);
            if (!ready) {
                ready = true;
                onDataReady();
            }
        } else if (!ready) {
            android.util.Log.w("LoaderTask", "load failed", loader.getError());
            ToastUtil.show(AppRuntime.getContext(), com.vallenix.android.zhaojiao.R.string.question_load_failed);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
