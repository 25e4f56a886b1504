/*
 * Keeps its own copy of the rows given to setItems and hands each bound row, with both click
 * functions, to a UserFollowsViewHolder. Binding the last row calls loadPage with the current row
 * count as the offset of the next page. The offset is asked for again each time that row is bound,
 * for example after scrolling back, until setItems grows the list. An empty list binds nothing, so
 * it never asks for a page.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.post.homepage.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.follow.data.FollowItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * User rows with a follow button; showing the last row asks for the page after it (keyed by the
 * number of rows loaded).
 */
public class FollowListAdapter extends RecyclerView.Adapter<UserFollowsViewHolder> implements ListController.Adapter<FollowItem> {

    private final java.util.function.Consumer<Long> loadPage;
    private final Function<FollowItem, Boolean> onFollowClick;
    private final Function<FollowItem, Boolean> onUserClick;
    /**
     * Replaced as a whole by setItems and read by position when binding.
     */
    private final List<FollowItem> items = new ArrayList<>();

    public FollowListAdapter(java.util.function.Consumer<Long> loadPage, Function<FollowItem, Boolean> onFollowClick,
                             Function<FollowItem, Boolean> onUserClick) {
        this.loadPage = loadPage;
        this.onFollowClick = onFollowClick;
        this.onUserClick = onUserClick;
    }

    @Override
    public void setItems(List<FollowItem> items) {
        // Copies the entries, so later changes to the caller's list do not change the rows until
        // the next setItems.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public UserFollowsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserFollowsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull UserFollowsViewHolder holder, int position) {
        holder.bind(items.get(position), onFollowClick, onUserClick);
        // With 20 rows, binding position 19 calls loadPage(20).
        if (position == items.size() - 1) {
            loadPage.accept((long) items.size());
        }
    }
}
