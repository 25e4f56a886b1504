/*
 * Shows loaded items in a RecyclerView with one trailing footer row for the load state. submit
 * replaces the rows and the state, and binding the last item while idle asks the callback for the
 * next page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a paged list and, below them, a footer telling the load state; showing the last
 * row asks for the next page.
 */
public abstract class PagingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Asked for the next page. */
    public interface Callback {
        void loadNextPage();
    }

    /**
     * View type of the footer row; items report type 0 unless a subclass overrides
     * getItemViewType.
     */
    private static final int FOOTER = -1;
    private final Callback callback;
    private final List<T> items = new ArrayList<>();
    private LoadState state = LoadState.IDLE;

    public PagingAdapter(Callback callback) {
        this.callback = callback;
    }

    public abstract VH onCreateItemView(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemView(@NonNull VH holder, int position);

    /**
     * Copies the given items into its own list, so later changes to the caller's list don't show
     * until the next submit.
     */
    public void submit(List<T> items, LoadState state) {
        this.items.clear();
        this.items.addAll(items);
        this.state = state;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The footer exists only beside items: an empty list has no rows at all, and 3 items give
        // 4 rows, with the footer at position 3.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.paging_footer, parent, false)) {
            };
        }
        return onCreateItemView(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) {
            bindFooterState(holder, 0, state);
            return;
        }
        onBindItemView((VH) holder, position);
        // Reaching the last item loads more only while IDLE, so LOADING, FAILED or NO_MORE asks
        // for nothing.
        if (position == items.size() - 1 && state == LoadState.IDLE) {
            callback.loadNextPage();
        }
    }

    public void bindFooterState(@NonNull RecyclerView.ViewHolder holder, int footerViewIndex, LoadState state) {
        TextView hint = holder.itemView.findViewById(R.id.paging_no_more_hint);
        // LOADING, FAILED and NO_MORE each show their own text; IDLE leaves the footer blank.
        hint.setText(state == LoadState.LOADING ? "加载中…" : state == LoadState.FAILED ? "加载失败" : state == LoadState.NO_MORE ? "没有更多了" : "");
    }
}
