/*
 * Lists posts found for a keyword. The adapter is made once the activity exists and is attached to
 * the inherited recyclerView. Each search loads from the start with the keyword, and the base
 * class's result lists and single-post updates are passed on to the adapter. The fragment is its
 * own post callback.
 */
package com.vallenix.android.moment.search.post;

import android.os.Bundle;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.PostListFragment;

import java.util.List;

import unnamed.ListContext;
import unnamed.PostCallback;
import unnamed.PostsListAdapter;
import unnamed.SearchTabsAdapter;

/** The posts with the searched word in them. */
public class SearchPostsFragment extends PostListFragment implements SearchTabsAdapter.Searchable {
    public PostsListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // adapter is null until this runs, so search, showPosts and updatePost must come after
        // onActivityCreated.
        adapter = createPostsAdapter(new ListContext.Item(this), this);
        recyclerView.setAdapter(adapter);
    }

    public PostsListAdapter createPostsAdapter(ListContext.Item listContext, PostCallback postCallback) {
        return new PostsListAdapter(listContext, postCallback);
    }

    @Override
    public void search(String keyword) {
        // Each keyword starts a new load with both leading arguments 0, rather than adding to the
        // current list.
        load(0, 0, keyword);
    }

    @Override
    protected void showPosts(List<Post> posts) {
        adapter.setPosts(posts);
    }

    @Override
    protected void updatePost(Post post) {
        adapter.updatePost(post);
    }
}
