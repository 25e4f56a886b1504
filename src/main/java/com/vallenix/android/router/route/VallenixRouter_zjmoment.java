/*
 * Supplies seven route entries for community screens, all with 1 as the int value and the ACTIVITY
 * type, built into a new list on each call. The first three begin with a {device} placeholder, and
 * the rest sit under a literal /moment prefix.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjmoment.article.ZJColumnHomeActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJCreatePostActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJPostDetailActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.search.ZJSearchActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.topic.ZJTopicActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.user.ZJUserHomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjmoment implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/{device}/column/article_list/page", 1, ZJColumnHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // ZJPostDetailActivity is reached with or without a trailing {postId} segment, so one
        // pattern has three segments and the other four.
        providerList.add(new RouteMeta("/{device}/post/detail", 1, ZJPostDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{device}/post/detail/{postId}", 1, ZJPostDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/moment/post/create", 1, ZJCreatePostActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/moment/search", 1, ZJSearchActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/moment/home/{userId}", 1, ZJUserHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The doubled backslash leaves \d+ after the colon in {topicId:\d+}, regex notation for
        // one or more digits; {userId} above has no such suffix.
        providerList.add(new RouteMeta("/moment/topic/{topicId:\\d+}", 1, ZJTopicActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
