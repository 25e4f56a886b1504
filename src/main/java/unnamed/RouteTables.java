package unnamed;

import android.util.Log;

import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the router's routes come from: the route tables, and the classes that carry @Route but
 * are in no table. Both are named, not referenced, so that javac does not pull every screen into
 * the build; a name whose class is not in the build is skipped.
 */
public final class RouteTables {

    private static final String TAG = "RouteTables";

    /** The route tables, com.vallenix.android.router.route.VallenixRouter_*. */
    static final String[] TABLES = {
            "VallenixRouter_mandarin",
            "VallenixRouter_minimk",
            "VallenixRouter_mkds",
            "VallenixRouter_mkjxk",
            "VallenixRouter_zhaojiao_video",
            "VallenixRouter_zixi",
            "VallenixRouter_zjbarrier",
            "VallenixRouter_zjchallenge",
            "VallenixRouter_zjcombo",
            "VallenixRouter_zjessay",
            "VallenixRouter_zjhome",
            "VallenixRouter_zjinterviewqa",
            "VallenixRouter_zjke",
            "VallenixRouter_zjmaterial",
            "VallenixRouter_zjmkds",
            "VallenixRouter_zjmoment",
            "VallenixRouter_zjocr",
            "VallenixRouter_zjpintuan",
            "VallenixRouter_zjpk",
            "VallenixRouter_zjquestion",
            "VallenixRouter_zjsale",
            "VallenixRouter_zjsetting",
            "VallenixRouter_zjstudyroom",
            "VallenixRouter_zjstudystatistics",
            "VallenixRouter_zjti",
            "VallenixRouter_zjtrain",
            "VallenixRouter_zjtrainingcamp",
    };

    /** Classes with @Route that no table lists; their paths and priority come from the annotation. */
    static final String[] ANNOTATED = {
            "com.vallenix.android.module.zjaccount.login.WxFirstLoginActivity",
            "com.vallenix.android.module.zjaccount.login.QuickLoginActivity",
            "com.vallenix.android.module.zjaccount.login.SuggestBindWxActivity",
            "com.vallenix.android.module.account.area.ui.StudyTargetSetActivity",
            "com.vallenix.android.module.accountcommon.login.ZJPasswordLoginActivity",
            "com.vallenix.android.module.accountcommon.login.ZJNormalSelectLoginActivity",
            "com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity",
            "com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.ScheduleHomeActivity",
            "com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.memory.MemoryWriteActivity",
            "com.vallenix.android.module.video.refact.webrtc.offline.OfflineActivity",
            "com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailJamActivity",
            "com.vallenix.android.exercise.sujective.router.ManualSubjectiveSolutionRouter",
            // The interview screens in the build; their table (zjinterviewqa) also names screens
            // that are not.
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.description.ZjExerciseDescActivity",
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ChoutiActivity",
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.PrepareActivity",
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.history.HistoryActivity",
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjAnswerUploadActivity",
            "com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjExerciseActivity",
            // The community screens; their table (zjmoment) names a column screen of another version.
            "com.vallenix.android.module.zhaojiao.zjmoment.post.ZJCreatePostActivity",
            "com.vallenix.android.module.zhaojiao.zjmoment.post.ZJPostDetailActivity",
            "com.vallenix.android.module.zhaojiao.zjmoment.search.ZJSearchActivity",
            "com.vallenix.android.module.zhaojiao.zjmoment.topic.ZJTopicActivity",
            "com.vallenix.android.module.zhaojiao.zjmoment.user.ZJUserHomeActivity",
            // The paper screens; their table (zjti) names three screens of another version.
            "com.vallenix.android.module.zhaojiao.zjti.ui.papertype.PaperTypeListActivity",
            "com.vallenix.android.module.zhaojiao.zjti.ui.paperall.PaperAllActivity",
            // The generic pay page of the sale pages (zjsale).
            "com.vallenix.android.module.pay.huabei.SaleCenterPayActivity",
            // The mp4 lecture player: its table (zhaojiao_video) names it Mp4ActivityZ, beside nine
            // screens in no file; its paths carry the player's keCourse and episodeId.
            "com.vallenix.android.module.video.refact.mp4.Mp4Activity",
            // The zhaojiao video page, opened from the video home's columns (ZJVideoContentFragment).
            "com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoPlayActivity",
    };

    /**
     * Paths that the drill rooms open and no table of the first commit gives to a screen of this
     * app: the room list and history of its menu, and the room (the zixi table names the base
     * screen, which the app's room screen extends with its own room type).
     */
    static final String[][] ROUTES = {
            {"/zjzixi/room/list", "com.vallenix.android.module.zhaojiao.zjzixi.roomlist.ZJDrillRoomListActivity"},
            {"/zjzixi/history/room", "com.vallenix.android.module.zhaojiao.zjzixi.history.ZJHistoryActivity"},
            {"/zixi/room/{zixiId}/{lessonId}", "com.vallenix.android.module.zhaojiao.zjzixi.gridroom.ZJRoomWrapperActivity"},
            {"/zixi/room/{zixiId}/{lessonId}/{playback}", "com.vallenix.android.module.zhaojiao.zjzixi.gridroom.ZJRoomWrapperActivity"},
            // The mock exam entries (ActivityNavigator.toMkdsJam/toMkdsEnroll): their table (zjmkds, left
            // out) gives these paths to ZJEnrollActivity, which is ZjEnrollActivity here.
            {"/{tiCourse}/mkds/home", "com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity"},
            {"/{tiCourse}/mkds/enroll/list", "com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity"},
            {"/mkds/home", "com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity"},
            // A keypoint's practice from the exercise tab's card (ZJSubjectKeyPointView, KeypointActions):
            // a new exercise of its form, or one started before; the question screen is QuestionActivity.
            {"/{tiCourse}/exercise/create", "com.vallenix.android.uni.activity.question.QuestionActivity"},
            {"/{tiCourse}/exercise/{exerciseId}", "com.vallenix.android.uni.activity.question.QuestionActivity"},
            // Its report (the zjquestion table's ZJReportActivity is in no file): the one QuestionActivity opens.
            {"/{tiCourse}/exercise/{exerciseId}/report", "com.vallenix.android.uni.activity.question.ReportActivity"},
    };

    private RouteTables() {
    }

    /** Every route whose table or class is in the build, tables first, in the order above. */
    public static List<RouteMeta> load() {
        List<RouteMeta> routes = new ArrayList<>();
        for (String name : TABLES) {
            Object table = newInstance("com.vallenix.android.router.route." + name);
            if (table instanceof RouteProvider) {
                routes.addAll(((RouteProvider) table).routeList());
            } else if (table instanceof RouteListProvider) {
                routes.addAll(((RouteListProvider) table).routeList());
            }
        }
        for (String name : ANNOTATED) {
            Class<?> clazz = find(name);
            Route route = clazz == null ? null : clazz.getAnnotation(Route.class);
            if (route == null) {
                continue;
            }
            RouteMeta.Type type = Router.class.isAssignableFrom(clazz) ? RouteMeta.Type.ROUTING : RouteMeta.Type.ACTIVITY;
            for (String path : route.value()) {
                routes.add(new RouteMeta(path, route.priority(), clazz, type));
            }
        }
        for (String[] route : ROUTES) {
            Class<?> clazz = find(route[1]);
            if (clazz != null) {
                routes.add(new RouteMeta(route[0], Integer.MAX_VALUE, clazz, RouteMeta.Type.ACTIVITY));
            }
        }
        return routes;
    }

    private static Object newInstance(String name) {
        Class<?> clazz = find(name);
        try {
            return clazz == null ? null : clazz.getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "cannot load route table " + name, e);
            return null;
        }
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name, true, RouteTables.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // Its part is not in the build yet.
            return null;
        } catch (LinkageError e) {
            Log.w(TAG, "cannot load " + name, e);
            return null;
        }
    }
}
