package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;

import java.util.List;

/** What shows a topic's posts: the list's adapter, given the posts and each changed post. */
public interface TopicPostsProvider {
    RecyclerView.Adapter<?> getAdapter();

    void setPosts(List<Post> posts);

    void updatePost(Post post);
}
