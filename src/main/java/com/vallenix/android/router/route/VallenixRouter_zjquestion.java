/*
 * Lists three routes for the report and solution screens, returned as a new list from each
 * routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjquestion.ZJReportActivity;
import com.vallenix.android.module.zhaojiao.zjquestion.solution.ZJSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjquestion implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // ZJReportActivity is the target of two entries, one path with an exerciseId segment and
        // one without. Both pass 1 rather than Integer.MAX_VALUE as the second argument.
        list.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report", 1, ZJReportActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/report", 1, ZJReportActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/zjexercise/{exerciseId}/solution", Integer.MAX_VALUE, ZJSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
