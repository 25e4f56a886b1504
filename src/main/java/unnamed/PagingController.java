package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.zhaojiao.R;

/**
 * Joins a paged list's view, its view model and its adapter: the view model's pages go to the
 * adapter, and the state callback shows loading, the list, or the empty or error hint.
 */
public class PagingController<T, K, VH extends RecyclerView.ViewHolder> {

    private View view;
    private PagingViewModel<T, K> viewModel;
    private PagingStateCallback stateCallback;

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.paging_view, parent, false);
        return view;
    }

    /** Uses a screen's own view, whose list has the id list_view, instead of one it creates. */
    public void bindView(View view) {
        this.view = view;
    }

    /** As init(owner, viewModel, adapter); with start, the first page is asked for at once. */
    public void init(LifecycleOwner owner, PagingViewModel<T, K> viewModel, PagingAdapter<T, VH> adapter, boolean start) {
        init(owner, viewModel, adapter);
        if (start) {
            start();
        }
    }

    public void init(LifecycleOwner owner, PagingViewModel<T, K> viewModel, PagingAdapter<T, VH> adapter) {
        this.viewModel = viewModel;
        RecyclerView list = view.findViewById(R.id.paging_list);
        if (list == null) {
            list = view.findViewById(R.id.list_view);
        }
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        viewModel.setListener((items, state) -> {
            adapter.submit(items, state);
            if (stateCallback == null) {
                return;
            }
            if (!items.isEmpty()) {
                stateCallback.showContent();
            } else if (state == LoadState.LOADING || state == LoadState.IDLE) {
                stateCallback.showLoading();
            } else if (state == LoadState.NO_MORE) {
                stateCallback.showEmptyState(stateCallback.hintView);
            } else {
                stateCallback.showErrorState(stateCallback.hintView);
            }
        });
    }

    public void start() {
        viewModel.loadInitial();
    }

    public void setStateCallback(PagingStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }
}
