/*
 * Puts a topic's posts on screen. The fragment from createTopicFragment gets the route's topic id
 * in its arguments and is committed into the container at once, so the id is there when the
 * fragment reads it in onActivityCreated.
 */
package com.vallenix.android.moment.topic;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.PathVariable;

/** A topic's page: its posts, in the fragment the screen makes. */
public class TopicActivity extends BaseActivity {
    @PathVariable
    public long topicId;

    public TopicFragment topicFragment;

    @Override
    public int getLayoutId() {
        return R.layout.moment_fragment_container_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicFragment = createTopicFragment();
        Bundle args = new Bundle();
        // The key must match TopicFragment.KEY_TOPIC_ID, which the fragment reads back.
        args.putLong(TopicFragment.KEY_TOPIC_ID, topicId);
        topicFragment.setArguments(args);
        // commitNow attaches the fragment before onCreate returns, so topicFragment is in place as
        // soon as the activity is created.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, topicFragment).commitNow();
    }

    public TopicFragment createTopicFragment() {
        return new TopicFragment();
    }
}
