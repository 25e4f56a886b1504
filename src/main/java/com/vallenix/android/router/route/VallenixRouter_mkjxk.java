/*
 * Assembles the mkjxk module's route table: routeList returns a new list of twenty-two RouteMeta
 * entries, each pairing a path pattern with its target class, an int second argument and a Type.
 * The entries cover resit questions and reports, jamAnalysis purchase, area selection and viewing,
 * manual report details, solutions and reservation. Three of them use Type.ROUTING router classes.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.mkjxk.analysis.JamAnalysisForCommonActivity;
import com.vallenix.android.gwy.mkjxk.analysis.JamAnalysisForVipActivity;
import com.vallenix.android.gwy.mkjxk.buy.MkdsJamAnalysisBuyContentSetActivity;
import com.vallenix.android.gwy.mkjxk.buy.MkdsJamAnalysisContentsSetActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.ObjectiveManualReportActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.kpdetail.KpDetailActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.solution.JamQuestionSolutionActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.solution.ResitQuestionSolutionActivity;
import com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailExerciseActivity;
import com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailExerciseRouter;
import com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailJamRouter;
import com.vallenix.android.gwy.mkjxk.report.subjective.SubjectiveManualReportActivity;
import com.vallenix.android.gwy.mkjxk.reservation.JamReservationActivity;
import com.vallenix.android.gwy.mkjxk.resit.question.QuestionActivity;
import com.vallenix.android.gwy.mkjxk.resit.question.ShenlunMkjxRouter;
import com.vallenix.android.gwy.mkjxk.resit.question.ShenlunQuestionActivity;
import com.vallenix.android.gwy.mkjxk.resit.report.ReportActivity;
import com.vallenix.android.gwy.mkjxk.resit.report.ShenlunReportActivity;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitPersonalSelectAreaActivity;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitSelectAreaActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_mkjxk implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        // The shenlun resit report path has the same shape as the {tiCourse} pattern after it. The
        // shenlun entry passes 1 instead of Integer.MAX_VALUE and maps to ShenlunReportActivity.
        routes.add(new RouteMeta("/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/report", 1, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/report", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Three resit question patterns share one shape. The /legacy shenlun path opens
        // ShenlunQuestionActivity, the {tiCourse} path opens QuestionActivity, and the plain
        // shenlun path passes 100 and goes through ShenlunMkjxRouter with Type.ROUTING.
        routes.add(new RouteMeta("/legacy/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/question", 1, ShenlunQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/question", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/question", 100, ShenlunMkjxRouter.class, RouteMeta.Type.ROUTING));
        // Paths under /mkds and under /sale both open MkdsJamAnalysisContentsSetActivity, and each
        // passes 1 as the second argument.
        routes.add(new RouteMeta("/mkds/jamAnalysis/buy", 1, MkdsJamAnalysisContentsSetActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/sale/guide/center/primejamanalysis", 1, MkdsJamAnalysisContentsSetActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/jamAnalysis/pay", Integer.MAX_VALUE, MkdsJamAnalysisBuyContentSetActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/jamAnalysis/resit_personal/select_area/{jamAnalysisId}", Integer.MAX_VALUE, JamResitPersonalSelectAreaActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/jamAnalysis/resit/select_area", Integer.MAX_VALUE, JamResitSelectAreaActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/jamAnalysis/vip/{jamAnalysisLessonId}", Integer.MAX_VALUE, JamAnalysisForVipActivity.class, RouteMeta.Type.ACTIVITY));
        // JamAnalysisForCommonActivity is reached either by course or by a {jamAnalysisId} with a
        // \\d+ qualifier, where the backslash is doubled for Java string escaping. Both entries
        // pass 1.
        routes.add(new RouteMeta("/{tiCourse}/mkds/jamAnalysis", 1, JamAnalysisForCommonActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mkds/jamAnalysis/{jamAnalysisId:\\d+}", 1, JamAnalysisForCommonActivity.class, RouteMeta.Type.ACTIVITY));
        // The /legacy detail_exercise path opens ReportDetailExerciseActivity directly. The same
        // path without that prefix, at the end of this group, goes to ReportDetailExerciseRouter
        // with Type.ROUTING.
        routes.add(new RouteMeta("/legacy/{tiCourse}/jam_analysis/manual_report/detail_exercise", Integer.MAX_VALUE, ReportDetailExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/jam_analysis/subjective_manual_report", Integer.MAX_VALUE, SubjectiveManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/jam_analysis/manual_report/detail_jam", Integer.MAX_VALUE, ReportDetailJamRouter.class, RouteMeta.Type.ROUTING));
        routes.add(new RouteMeta("/{tiCourse}/jam_analysis/manual_report/detail_exercise", Integer.MAX_VALUE, ReportDetailExerciseRouter.class, RouteMeta.Type.ROUTING));
        // Lesson-level reports are keyed by {jamAnalysisLessonId}, which also keys the vip
        // analysis path, while kp_detail carries no placeholder.
        routes.add(new RouteMeta("/jam_analysis/objective_manual_report/{jamAnalysisLessonId}", Integer.MAX_VALUE, ObjectiveManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/jam_analysis/online_report/kp_detail", Integer.MAX_VALUE, KpDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // The two solution entries take different ids: resit solutions take an {exerciseId} with
        // no qualifier, and jam solutions take an {mkdsId} qualified by \\d+.
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/resit_question_solution", Integer.MAX_VALUE, ResitQuestionSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/jam_question_solution", Integer.MAX_VALUE, JamQuestionSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // Reservation is addressed by {userLessonId}, an id distinct from the jamAnalysis and
        // lesson ids used above.
        routes.add(new RouteMeta("/mkds/userJamAnalysisLesson/reservation/{userLessonId}", Integer.MAX_VALUE, JamReservationActivity.class, RouteMeta.Type.ACTIVITY));

        return routes;
    }
}
