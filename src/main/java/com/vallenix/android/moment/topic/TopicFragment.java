/*
 * Shows a topic's posts through a provider that supplies the adapter and takes the lists. A tap on
 * a post opens its detail route, and the count the provider reports is written into the host's
 * title bar. Setup waits for onActivityCreated because the title bar belongs to the activity. The
 * topic id comes from the arguments that TopicActivity sets under KEY_TOPIC_ID.
 */
package com.vallenix.android.moment.topic;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.PostListFragment;

import java.util.List;

import unnamed.ArticleListener;
import unnamed.ListContext;
import unnamed.PostCallback;
import unnamed.Router;
import unnamed.TopicCallback;
import unnamed.TopicPostsProvider;

/** A topic's posts; a tap on one opens its page, and the screen's title tells how many there are. */
public class TopicFragment extends PostListFragment {
    public static final String KEY_TOPIC_ID = "topic.id";

    public TopicPostsProvider postsProvider;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is the like callback; the two lambdas are the provider's tap and count
        // listeners.
        postsProvider = createPostsProvider(new ListContext.Item(this), this,
                post -> Router.getInstance().open(this, "/moment/post/detail/" + post.getId()),
                count -> ((TitleBar) getActivity().findViewById(R.id.title_bar)).setTitle(count + " 条帖子"));
        recyclerView.setAdapter(postsProvider.getAdapter());
        // getArguments must be non-null, as TopicActivity ensures; a missing id reads as 0.
        load(getArguments().getLong(KEY_TOPIC_ID), 0, null);
    }

    public TopicPostsProvider createPostsProvider(ListContext.Item item, PostCallback thumbupCallback, ArticleListener articleListener, TopicCallback topicCallback) {
        return new unnamed.TopicPostsListAdapter(item, thumbupCallback, articleListener, topicCallback);
    }

    @Override
    protected void showPosts(List<Post> posts) {
        postsProvider.setPosts(posts);
    }

    @Override
    protected void updatePost(Post post) {
        postsProvider.updatePost(post);
    }
}
