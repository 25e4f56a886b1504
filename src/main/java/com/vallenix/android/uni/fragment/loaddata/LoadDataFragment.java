package com.vallenix.android.uni.fragment.loaddata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.DataLoader;
import unnamed.ToastUtil;

/**
 * A card of data shown over a question (a keypoint, a law, a tip): parseArguments reads what to
 * show (not 0: the arguments are bad and nothing loads), the cached data is shown when there is
 * some, else createLoader fetches it (loader id getTrafficModule), the result is merged with the
 * cache, kept and shown. inflateContent adds the card's views inside the scroll_view.
 */
public abstract class LoadDataFragment extends BaseFragment {
    /**
     * The data to show when it is known without loading.
     */
    protected Object data;
    private boolean argumentsValid;

    protected abstract int parseArguments();

    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup parent);

    protected abstract Object loadFromCache();

    protected abstract void saveToCache(Object result);

    /**
     * Adds what the cache holds to a loaded result; by default nothing.
     */
    protected void mergeWithCache(Object result) {
    }

    protected abstract void renderData(Object result);

    protected abstract DataLoader<?> createLoader();

    protected abstract int getTrafficModule();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        argumentsValid = parseArguments() == 0;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_load_data, container, false);
        inflateContent(inflater, (ViewGroup) view.findViewById(R.id.container_content));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!argumentsValid) {
            return;
        }
        Object cached = loadFromCache();
        if (cached != null) {
            renderData(cached);
            return;
        }
        LoaderManager.getInstance(this).initLoader(getTrafficModule(), null, new LoaderManager.LoaderCallbacks<Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public Loader<Object> onCreateLoader(int id, Bundle args) {
                return (Loader<Object>) (Loader<?>) createLoader();
            }

            @Override
            public void onLoadFinished(Loader<Object> loader, Object result) {
                if (result == null) {
                    ToastUtil.showTip((ViewGroup) getView().findViewById(R.id.container_content), getString(R.string.load_data_fail));
                    return;
                }
                mergeWithCache(result);
                saveToCache(result);
                renderData(result);
            }

            @Override
            public void onLoaderReset(Loader<Object> loader) {
            }
        });
    }
}
