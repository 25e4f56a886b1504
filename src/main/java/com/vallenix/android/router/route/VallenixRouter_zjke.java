/*
 * Supplies five route entries for course screens, mapping path patterns to an activity class, an
 * int value and the ACTIVITY type. A new list is built on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjke.ui.ZJPayActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.detail.ZJLectureSPUDetailActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.search.ZJSearchLectureActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjke implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // Three patterns lead to ZJLectureSPUDetailActivity: one under {kePrefix}, one under /web,
        // and one whose first segment is the literal character #. Each carries {kePrefix} and
        // {lectureSPUId}.
        providerList.add(new RouteMeta("/{kePrefix}/lecturespus/detail/{lectureSPUId}", 1, ZJLectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/web/coursespu/{kePrefix}/{lectureSPUId}", 1, ZJLectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/#/coursespu/{kePrefix}/{lectureSPUId}", 1, ZJLectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{keCourse}/lecture/pay/{lectureId}", 1, ZJPayActivity.class, RouteMeta.Type.ACTIVITY));
        // The search path is the only entry in this list with 0 as its int value; the other four
        // use 1.
        providerList.add(new RouteMeta("/lecture/search", 0, ZJSearchLectureActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
