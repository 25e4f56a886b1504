/*
 * Supplies nine route entries for interview practice screens. Each maps a path pattern with braced
 * placeholders to an activity class, an int value and the ACTIVITY type. Eight patterns start with
 * a {kePrefix} placeholder and one starts with {tiCourse}. routeList builds a fresh ArrayList on
 * each call, keeping source order.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.ZJKeypointSolutionActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ChoutiActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.PrepareActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.description.ZjExerciseDescActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjAnswerUploadActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjExerciseActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.history.HistoryActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.report.ZjReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjinterviewqa implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The description activity is reached through two patterns that differ only in the second
        // segment, zjinterview or kyinterview.
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/exercise/desc", Integer.MAX_VALUE, ZjExerciseDescActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/kyinterview/exercise/desc", Integer.MAX_VALUE, ZjExerciseDescActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/prepare/{exerciseId}", Integer.MAX_VALUE, PrepareActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/chouti", Integer.MAX_VALUE, ChoutiActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/qa/student/correction", Integer.MAX_VALUE, ZjReportActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the one entry here with 1 as its int value and a {tiCourse} prefix instead of
        // {kePrefix}; the other eight use Integer.MAX_VALUE.
        providerList.add(new RouteMeta("/{tiCourse}/keypoint/{keypointId}/solution", 1, ZJKeypointSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/zjmnms/student/exercise/{exerciseId}/upload", Integer.MAX_VALUE, ZjAnswerUploadActivity.class, RouteMeta.Type.ACTIVITY));
        // The doubled backslash leaves the text \d+ after the colon, regex notation for one or
        // more digits, attached to {exerciseId}. The prepare and upload patterns use a bare
        // {exerciseId}.
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, ZjExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // This HistoryActivity comes from the zjinterviewqa history package and is a different
        // class from the zixi.history HistoryActivity in the study room routes.
        providerList.add(new RouteMeta("/{kePrefix}/zjinterview/history", Integer.MAX_VALUE, HistoryActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
