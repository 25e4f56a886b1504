/*
 * Registers seven training-camp routes in a new list per routeList call: one home screen and six
 * summary paths that all open ZJCampSummaryActivity. Every entry passes 1 as the second argument.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjtrainingcamp.ZJTrainingCampHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrainingcamp.summary.ZJCampSummaryActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjtrainingcamp implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // The home path names its leading braced segment coursePrefix, while every summary path
        // names it tiCourse.
        list.add(new RouteMeta("/{coursePrefix}/trainingCamp/home", 1, ZJTrainingCampHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The six summary paths differ only in the fixed segment between trainingCamp and summary:
        // none, hell, sub, ultimate, mnks or xingzhengzhifa. Each ends with braced productId and
        // exerciseId segments.
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/hell/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/sub/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/ultimate/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/mnks/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/trainingCamp/xingzhengzhifa/summary/{productId}/{exerciseId}", 1, ZJCampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
