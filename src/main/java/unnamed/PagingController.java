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

    public void init(LifecycleOwner owner, PagingViewModel<T, K> viewModel, PagingAdapter<T, VH> adapter) {
        this.viewModel = viewModel;
        RecyclerView list = view.findViewById(R.id.paging_list);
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
