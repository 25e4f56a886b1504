/*
 * Supplies five route entries for enrollment screens, each mapping a path pattern to an activity
 * class, an int value and the ACTIVITY type. They are returned in a new list on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjmkds.mkds.enroll.ZJEnrollActivity;
import com.vallenix.android.module.zhaojiao.zjmkds.mkds.positionselect.ZJMkdsPositionSelectActivity;
import com.vallenix.android.module.zhaojiao.zjmkds.mkds.report.ZJErollReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjmkds implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The report and position select entries use Integer.MAX_VALUE, while the three
        // ZJEnrollActivity entries use 1.
        providerList.add(new RouteMeta("/zjenroll/report", Integer.MAX_VALUE, ZJErollReportActivity.class, RouteMeta.Type.ACTIVITY));
        // ZJEnrollActivity gets three patterns: an enroll list path and a home path, both with a
        // {tiCourse} prefix, and a bare /mkds/home without one.
        providerList.add(new RouteMeta("/{tiCourse}/mkds/enroll/list", 1, ZJEnrollActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{tiCourse}/mkds/home", 1, ZJEnrollActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/mkds/home", 1, ZJEnrollActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{tiCourse}/zjmkds/position/select", Integer.MAX_VALUE, ZJMkdsPositionSelectActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
