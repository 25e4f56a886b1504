/*
 * Registers this module's routes: routeList returns a fresh list of nine RouteMeta entries that
 * map path patterns to activity or router classes, and most of those patterns begin with a
 * {tiCourse} placeholder.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.minimk.MiniMkQuestionActivity;
import com.vallenix.android.gwy.minimk.MiniMkdsInfoActivity;
import com.vallenix.android.gwy.minimk.exercise.MiniMkSolutionRouter;
import com.vallenix.android.gwy.minimk.exercise.ShenlunMiniMkExerciseRouter;
import com.vallenix.android.gwy.minimk.report.MiniMkdsReportActivity;
import com.vallenix.android.gwy.minimk.report.ShenlunMiniMkReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_minimk implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        // Only this pattern has a \\d+ qualifier after the colon, with the backslash doubled for
        // Java string escaping. The literal create path beneath maps to the same
        // MiniMkQuestionActivity.
        routes.add(new RouteMeta("/{tiCourse}/minimk/{exerciseId:\\d+}", Integer.MAX_VALUE, MiniMkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/minimk/create", Integer.MAX_VALUE, MiniMkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // Each report class is registered twice, with and without a trailing {exerciseId} segment,
        // so both path shapes reach the same activity.
        routes.add(new RouteMeta("/{tiCourse}/report/minimkds/{exerciseId}", Integer.MAX_VALUE, MiniMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/report/minimkds", Integer.MAX_VALUE, MiniMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // These shenlun paths have the same shape as the {tiCourse} report patterns above, but
        // they pass 2 rather than Integer.MAX_VALUE.
        routes.add(new RouteMeta("/shenlun/report/minimkds/{exerciseId}", 2, ShenlunMiniMkReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/shenlun/report/minimkds", 2, ShenlunMiniMkReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the rest, these two entries use Type.ROUTING with router classes instead of
        // activities.
        routes.add(new RouteMeta("/shenlun/minijam/analysis", 1, MiniMkSolutionRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/essay/minijam/exercise", Integer.MAX_VALUE, ShenlunMiniMkExerciseRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/{tiCourse}/miniJam/latest", Integer.MAX_VALUE, MiniMkdsInfoActivity.class, RouteMeta.Type.ACTIVITY));

        return routes;
    }
}
