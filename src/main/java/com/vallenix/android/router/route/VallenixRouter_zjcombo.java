/*
 * Supplies four route entries for combo screens. Each maps a path pattern to an activity with
 * Integer.MAX_VALUE and the ACTIVITY type, and routeList builds a new ArrayList each time.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjcombo.ui.exercise.ZJComboExerciseActivity;
import com.vallenix.android.zjcombo.ui.home.ZJComboHomeActivity;
import com.vallenix.android.zjcombo.ui.rank.ZJComboRankActivity;
import com.vallenix.android.zjcombo.ui.report.ZJComboReportActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjcombo implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The rank and home entries are fixed paths with no placeholders, while the report and
        // exercise entries begin with a {tiCourse} placeholder.
        providerList.add(new RouteMeta("/zjcombo/rank", Integer.MAX_VALUE, ZJComboRankActivity.class, RouteMeta.Type.ACTIVITY));
        // The report pattern carries an {exerciseId} placeholder, while the exercise entry below
        // takes none after its course prefix.
        providerList.add(new RouteMeta("/{tiCourse}/zjcombo/report/{exerciseId}", Integer.MAX_VALUE, ZJComboReportActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjcombo/home", Integer.MAX_VALUE, ZJComboHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{tiCourse}/zjcombo/exercise", Integer.MAX_VALUE, ZJComboExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
