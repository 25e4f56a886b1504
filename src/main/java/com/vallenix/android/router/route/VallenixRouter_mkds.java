/*
 * Builds the mkds module's route table: routeList returns a new list of eighteen RouteMeta
 * entries, each pairing a path pattern with a target class, an int second argument and a Type.
 * Most targets are activities, while the solution-router and subjective entries use Type.ROUTING
 * router classes.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.mkds.enroll.EnrollActivity;
import com.vallenix.android.gwy.mkds.exercise.SubjectiveMkdsRouter;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
import com.vallenix.android.gwy.mkds.position.MkdsPositionSelectActivity;
import com.vallenix.android.gwy.mkds.question.QuestionActivity;
import com.vallenix.android.gwy.mkds.report.normal.ReportActivity;
import com.vallenix.android.gwy.mkds.report.union.UnionMkdsReportActivity;
import com.vallenix.android.gwy.mkds.router.ExternalExerciseRouter;
import com.vallenix.android.gwy.mkds.solution.MkdsSolutionRouter;
import com.vallenix.android.gwy.mkds.solution.ShenlunMkdsSolutionRouter;
import com.vallenix.android.gwy.mkds.solution.SolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_mkds implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        routes.add(new RouteMeta("/{tiCourse}/mkds/position/select", Integer.MAX_VALUE, MkdsPositionSelectActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkds/external/exercise", Integer.MAX_VALUE, ExternalExerciseRouter.class, RouteMeta.Type.ACTIVITY));
        // ReportActivity here is the imported normal-report class. The shenlun entries below name
        // a different ReportActivity by its full package, and their patterns overlap the
        // {tiCourse} ones while passing 1 as the second argument.
        routes.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId}/report", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/report/mkds", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/shenlun/mkds/{mkdsId}/report", 1, com.vallenix.android.gwy.mkds.report.shenlun.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/shenlun/report/mkds", 1, com.vallenix.android.gwy.mkds.report.shenlun.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkds/union/{mkdsId}/report", Integer.MAX_VALUE, UnionMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/report/unionMkds", Integer.MAX_VALUE, UnionMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // The /legacy prefix keeps SolutionActivity on its own path. The same
        // {tiCourse}/mkds/{mkdsId}/solution shape without that prefix goes to MkdsSolutionRouter
        // instead.
        routes.add(new RouteMeta("/legacy/{tiCourse}/mkds/{mkdsId:\\d+}/solution", Integer.MAX_VALUE, SolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // Text after a colon inside a placeholder stays part of the pattern string. Here the
        // qualifier is shenlun|zhyynl, and the \\d+ qualifiers elsewhere are written with a
        // doubled backslash for Java escaping.
        routes.add(new RouteMeta("/{tiCourse:shenlun|zhyynl}/analysis/mkds", 1, ShenlunMkdsSolutionRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/solution", Integer.MAX_VALUE, MkdsSolutionRouter.class, RouteMeta.Type.ROUTING));
        // EnrollActivity is reached from three patterns, one of them /mkds/home with no course
        // segment.
        routes.add(new RouteMeta("/{tiCourse}/mkds/enroll/list", Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkds/home", Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/home", Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        // Both SubjectiveMkdsRouter entries pass 100 as the second argument. The second one
        // narrows {tiCourse} with a shenlun qualifier and overlaps the QuestionActivity pattern at
        // the end of the list, which uses {mkdsId} and Integer.MAX_VALUE.
        routes.add(new RouteMeta("/essay/jam/exercise", 100, SubjectiveMkdsRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/{tiCourse:shenlun}/mkds/{jamId:\\d+}/question", 100, SubjectiveMkdsRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/{tiCourse}/mkds/history", Integer.MAX_VALUE, HistoryActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/question", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));

        return routes;
    }
}
