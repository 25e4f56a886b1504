package unnamed;

import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: each page is asked for by its key, and brings the key of the next
 * one (null when it is the last). The listener hears of every change.
 */
public abstract class PagingViewModel<T, K> {

    /** Hears of the items loaded so far and the load state. */
    public interface Listener<T> {
        void onChanged(List<T> items, LoadState state);
    }

    /** Takes a loaded page and the next page's key, or the failure. */
    public interface PageCallback<T, K> {
        void onPage(List<T> page, K nextKey);

        void onError(Throwable error);
    }

    private final List<T> items = new ArrayList<>();
    private K nextKey;
    private LoadState state = LoadState.IDLE;
    private Listener<T> listener;
    private int generation;

    protected abstract K getInitialKey();

    protected abstract void loadPage(K key, PageCallback<T, K> callback);

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public void loadInitial() {
        generation++;
        items.clear();
        nextKey = getInitialKey();
        state = LoadState.IDLE;
        loadNextPage();
    }

    /** Loads the next page unless one is loading or none is left. */
    public void loadNextPage() {
        if (state == LoadState.LOADING || state == LoadState.NO_MORE) {
            return;
        }
        setState(LoadState.LOADING);
        final int loadGeneration = generation;
        loadPage(nextKey, new PageCallback<T, K>() {
            @Override
            public void onPage(List<T> page, K key) {
                if (loadGeneration != generation) {
                    return;
                }
                items.addAll(page);
                nextKey = key;
                setState(key == null ? LoadState.NO_MORE : LoadState.IDLE);
            }

            @Override
            public void onError(Throwable error) {
                if (loadGeneration != generation) {
                    return;
                }
                setState(LoadState.FAILED);
            }
        });
    }

    private void setState(LoadState state) {
        this.state = state;
        if (listener != null) {
            listener.onChanged(new ArrayList<>(items), state);
        }
    }
}
