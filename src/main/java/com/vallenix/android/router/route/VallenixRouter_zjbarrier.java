/*
 * Supplies four route entries for barrier screens. Each links a path pattern to an activity class,
 * with Integer.MAX_VALUE as the int value and the ACTIVITY type, and a new list is built on each
 * call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjbarrier.ui.detail.ZJBarrierDetailActivity;
import com.vallenix.android.zjbarrier.ui.exercise.ZJBarrierExerciseActivity;
import com.vallenix.android.zjbarrier.ui.home.ZJBarrierHomeActivity;
import com.vallenix.android.zjbarrier.ui.report.ZJBarrierReportActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjbarrier implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The segment is spelled zjBarrier here and in the home path, but zjbarrier in the report
        // path; each spelling is kept as written.
        providerList.add(new RouteMeta("/zjBarrier/detail/{tiCoursePrefix}", Integer.MAX_VALUE, ZJBarrierDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{tiCourse}/zjbarrier/report/{exerciseId}", Integer.MAX_VALUE, ZJBarrierReportActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjBarrier/home", Integer.MAX_VALUE, ZJBarrierHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The doubled backslash in the Java literal leaves the text \d+ after the colon in
        // {exerciseId:\d+}, which is regex notation for one or more digits attached to the
        // placeholder name.
        providerList.add(new RouteMeta("/{tiCourse}/zjBarrierExercise/{exerciseId:\\d+}", Integer.MAX_VALUE, ZJBarrierExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
