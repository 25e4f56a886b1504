/*
 * Supplies two route entries, both with Integer.MAX_VALUE and the ACTIVITY type, returned in a new
 * list on each call. One is a report path prefixed by a {tiCourse} placeholder, and the other is
 * the fixed path /zj/collect.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjhome.zjcollect.CollectActivity;
import com.vallenix.android.zjhome.zjreport.ZJUserReportActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjhome implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/{tiCourse}/zjuser/report", Integer.MAX_VALUE, ZJUserReportActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zj/collect", Integer.MAX_VALUE, CollectActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
