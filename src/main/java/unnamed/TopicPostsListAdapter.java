/*
 * Extends the posts list adapter for a topic page and is also its own TopicPostsProvider, so the
 * topic screen passes getAdapter's result to its list and feeds pages through setPosts.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;

import java.util.List;

/** A topic's posts: a tap on a post goes to the article listener, the count to the topic callback. */
public class TopicPostsListAdapter extends PostsListAdapter implements TopicPostsProvider {
    private final ArticleListener articleListener;
    private final TopicCallback topicCallback;

    public TopicPostsListAdapter(ListContext.Item item, PostCallback thumbupCallback, ArticleListener articleListener, TopicCallback topicCallback) {
        super(item, thumbupCallback);
        this.articleListener = articleListener;
        this.topicCallback = topicCallback;
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return this;
    }

    @Override
    public void setPosts(List<Post> page) {
        super.setPosts(page);
        // Reports the size of the page just passed, after the base adapter has taken it, so the
        // count covers that call only.
        topicCallback.onPostsLoaded(page.size());
    }

    @Override
    protected void onPostClick(Post post) {
        articleListener.onArticleClick(post);
    }
}
