/*
 * Keeps a list of posts that setPosts replaces and updatePost patches by id, and binds each to a
 * PostDetailCommonView row. The row's like goes to the callback through render, and a tap on the
 * row itself goes through onPostClick to the router.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.detail.PostDetailCommonView;

import java.util.ArrayList;
import java.util.List;

/** Rows of posts; a tap on a row opens the post's page, a tap on its like goes to the callback. */
public class PostsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final ListContext.Item listContext;
    protected final PostCallback postCallback;
    protected final List<Post> posts = new ArrayList<>();

    public PostsListAdapter(ListContext.Item listContext, PostCallback postCallback) {
        this.listContext = listContext;
        this.postCallback = postCallback;
    }

    public void setPosts(List<Post> page) {
        posts.clear();
        posts.addAll(page);
        notifyDataSetChanged();
    }

    /** Puts the post in place of the row with its id. */
    public void updatePost(Post post) {
        // Does not stop at the first match, so every row with that id is replaced and refreshed.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getId() == post.getId()) {
                posts.set(i, post);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PostDetailCommonView view = new PostDetailCommonView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Post post = posts.get(position);
        ((PostDetailCommonView) holder.itemView).render(post, postCallback);
        holder.itemView.setOnClickListener(v -> onPostClick(post));
    }

    /**
     * Protected so subclasses can change the tap; id 42 opens "/moment/post/detail/42" from the
     * list's fragment.
     */
    protected void onPostClick(Post post) {
        Router.getInstance().open(listContext.fragment, "/moment/post/detail/" + post.getId());
    }
}
