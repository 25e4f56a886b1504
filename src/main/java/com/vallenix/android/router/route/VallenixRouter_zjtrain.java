/*
 * Supplies three training-course routes (detail, mine and home) in a new list built on each
 * routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainDetailActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.mine.ZJMineTrainActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjtrain implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // The escaped backslash in the Java literal makes the stored pattern read
        // {trainCourseId:\d+}, which pairs the segment name with the regular-expression digit
        // class.
        list.add(new RouteMeta("/zjtrain/detail/{trainCourseId:\\d+}", Integer.MAX_VALUE, ZJTrainDetailActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjtrain/mine", Integer.MAX_VALUE, ZJMineTrainActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjtrain/home", Integer.MAX_VALUE, ZJTrainHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
