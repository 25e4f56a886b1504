/*
 * Topic fragment whose posts provider is a TopicPostsListAdapter built from the list context item,
 * thumbs-up callback, article listener and topic callback given to the factory method.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.topic;

import com.vallenix.android.moment.topic.TopicFragment;

import unnamed.ArticleListener;
import unnamed.ListContext;
import unnamed.PostCallback;
import unnamed.TopicCallback;
import unnamed.TopicPostsListAdapter;
import unnamed.TopicPostsProvider;

public class ZJTopicFragment extends TopicFragment {

    @Override
    public TopicPostsProvider createPostsProvider(ListContext.Item item, PostCallback thumbupCallback, ArticleListener articleListener, TopicCallback topicCallback) {
        return new TopicPostsListAdapter(item, thumbupCallback, articleListener, topicCallback);
    }
}
