/*
 * Search results fragment that keeps the base behaviour but lists posts with a
 * SearchPostsListAdapter built from the given list context and post callback.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.search;

import com.vallenix.android.moment.search.post.SearchPostsFragment;

import unnamed.ListContext;
import unnamed.PostCallback;
import unnamed.PostsListAdapter;
import unnamed.SearchPostsListAdapter;

public class ZJSearchPostsFragment extends SearchPostsFragment {

    @Override
    public PostsListAdapter createPostsAdapter(ListContext.Item listContext, PostCallback postCallback) {
        return new SearchPostsListAdapter(listContext, postCallback);
    }
}
