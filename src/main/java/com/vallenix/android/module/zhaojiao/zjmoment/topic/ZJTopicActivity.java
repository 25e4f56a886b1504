/*
 * Topic screen for routes whose topicId is all digits, at priority 1, hosting a ZJTopicFragment
 * instead of the base topic fragment; non-numeric ids do not match this route.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.topic;

import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.moment.topic.TopicFragment;
import com.vallenix.android.router.annotation.Route;

@Route(value = {"/moment/topic/{topicId:\\d+}"}, priority = 1)
public class ZJTopicActivity extends TopicActivity {
    @Override
    public TopicFragment createTopicFragment() {
        return new ZJTopicFragment();
    }
}
