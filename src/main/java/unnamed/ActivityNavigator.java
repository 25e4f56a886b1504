package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.list.ErrorPracticeActivity;
import com.vallenix.android.uni.activity.list.ExerciseHistoryActivity;
import com.vallenix.android.uni.activity.list.QuestionListActivity;
import com.vallenix.android.uni.activity.paper.LabelPapersActivity;
import com.vallenix.android.uni.data.paper.Label;
import com.vallenix.android.uni.activity.question.GiantSolutionActivity;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.protal.SprintMenuItem;
import com.vallenix.android.uni.feature.homework.activity.HomeworkQuestionActivity;
import com.vallenix.android.uni.feature.homework.activity.HomeworkReportActivity;
import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.uni.activity.mokao.MkdsReportActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsHomeActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.logic.CourseManager;

/**
 * Opens the course screens, the mock exam (mkds) screens among them. A course screen gets the
 * course as "course_id"; "from" names where it was opened from. Screens of other parts of the app
 * are opened by class name or route, so they need not be built with this one; opening one that is
 * missing only logs.
 */
public class ActivityNavigator {
    private static final String TAG = "ActivityNavigator";

    public static Intent createIntent(Context context, Class<? extends Activity> activityClass, int courseId) {
        return new Intent(context, activityClass).putExtra("course_id", courseId);
    }

    public static Intent createCourseIntent(Context context, Class<? extends Activity> activityClass, int courseId) {
        return createIntent(context, activityClass, courseId);
    }

    private static Intent namedIntent(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /**
     * animate slides the screen in from the right; BaseActivity slides it out on finish.
     */
    public static void startActivity(Context context, Intent intent, boolean animate) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("anim_left_right", animate);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no screen for " + intent, e);
            return;
        }
        if (animate && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    public static void start(Context context, Class<? extends Activity> activityClass) {
        startActivity(context, new Intent(context, activityClass), true);
    }

    public static void launch(Context context, Intent intent, boolean animate) {
        startActivity(context, intent, animate);
    }

    public static void start(Context context, Intent intent, boolean animate) {
        startActivity(context, intent, animate);
    }

    public static void startIntent(Activity activity, Intent intent, boolean animate) {
        startActivity(activity, intent, animate);
    }

    public static void startCourseActivity(Context context, Class<? extends Activity> activityClass, int courseId) {
        startActivity(context, createIntent(context, activityClass, courseId), true);
    }

    public static void toCourseActivity(Context context, Class<? extends Activity> activityClass, int courseId) {
        startCourseActivity(context, activityClass, courseId);
    }

    /**
     * The home screen of the course.
     */
    public static void openHome(Activity activity, int courseId, boolean reload) {
        activity.startActivity(NavigationHelper.homeIntent(activity, reload).putExtra("course_id", courseId));
    }

    public static void toExercise(Context context, int courseId, ExerciseRequest request) {
        toExerciseWithSource(context, courseId, request, -1);
    }

    /**
     * A new exercise made as the request says.
     */
    public static void toExerciseWithSource(Context context, int courseId, ExerciseRequest request, int from) {
        Intent intent = createIntent(context, QuestionActivity.class, courseId);
        intent.putExtra("exercise.request", request.writeJson());
        intent.putExtra("from", from);
        startActivity(context, intent, true);
    }

    /**
     * An exercise the user started before.
     */
    public static void openExercise(Context context, int courseId, int exerciseId) {
        Intent intent = createIntent(context, QuestionActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        startActivity(context, intent, true);
    }

    /**
     * An exercise the user started before, opened from the given place.
     */
    public static void openExercise(Context context, int courseId, int exerciseId, int from) {
        Intent intent = createIntent(context, QuestionActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("from", from);
        startActivity(context, intent, true);
    }

    /**
     * A handed-in exercise opens its report (fromExercise: the report returns to the exercise).
     */
    public static void openExercise(Activity activity, int courseId, int exerciseId, int from, boolean fromExercise) {
        Intent intent = createIntent(activity, com.vallenix.android.uni.activity.question.ReportActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("from", from);
        intent.putExtra("from_exercise", fromExercise);
        startActivity(activity, intent, true);
    }

    public static void toExercise(Context context, int courseId, int exerciseId, int from) {
        openExercise(context, courseId, exerciseId, from);
    }

    /**
     * A new exercise made from a form, on the given question screen, for the screen's course.
     */
    public static void start(BaseCourseActivity activity, Class<? extends Activity> questionClass,
                             CreateExerciseApi.CreateExerciseForm form) {
        Intent intent = createIntent(activity, questionClass, activity.getCourseId());
        intent.putExtra("exercise.form", form.writeJson());
        startActivity(activity, intent, true);
    }

    public static void openExerciseForm(Context context, int courseId, CreateExerciseApi.CreateExerciseForm form) {
        toCreateExercise(context, courseId, form);
    }

    /**
     * The papers with a label.
     */
    public static void openLabel(Activity activity, int courseId, Label label) {
        Intent intent = createIntent(activity, LabelPapersActivity.class, courseId);
        intent.putExtra("label", label.writeJson());
        startActivity(activity, intent, true);
    }

    /**
     * A new exercise made from a form (a paper, a sprint, homework).
     */
    public static void toCreateExercise(Context context, int courseId, CreateExerciseApi.CreateExerciseForm form) {
        Intent intent = createIntent(context, QuestionActivity.class, courseId);
        intent.putExtra("exercise.form", form.writeJson());
        startActivity(context, intent, true);
    }

    /**
     * A new homework exercise.
     */
    public static void startExercise(Context context, int courseId, CreateExerciseApi.CreateExerciseForm form, long homeworkId, int from) {
        Intent intent = createIntent(context, HomeworkQuestionActivity.class, courseId);
        intent.putExtra("exercise.form", form.writeJson());
        intent.putExtra("id.homework", homeworkId);
        intent.putExtra("from", from);
        startActivity(context, intent, true);
    }

    /**
     * The report of a homework exercise; fromExercise tells that the exercise was just handed in.
     */
    public static void toReport(Activity activity, int courseId, int exerciseId, long homeworkId, int from, boolean fromExercise) {
        Intent intent = createIntent(activity, HomeworkReportActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("id.homework", homeworkId);
        intent.putExtra("from", from);
        intent.putExtra("from_exercise", fromExercise);
        startActivity(activity, intent, true);
    }

    /**
     * Reads the solutions of a keypoint's questions.
     */
    public static void toBrowse(Context context, int courseId, Keypoint keypoint, int from) {
        navigate(context, GiantSolutionActivity.class, courseId, keypoint.writeJson(), from);
    }

    /**
     * A solution screen of a keypoint (given as JSON).
     */
    public static void navigate(Context context, Class<? extends Activity> activityClass, int courseId, String keypointJson, int from) {
        Intent intent = createIntent(context, activityClass, courseId);
        intent.putExtra("keypoint", keypointJson);
        intent.putExtra("from", from);
        startActivity(context, intent, true);
    }

    /**
     * Opens the given screen, when there is one, with the extras (may be null); clearTop closes
     * the screens above it.
     */
    public static void navigate(Context context, Class<? extends Activity> activityClass, Bundle extras, boolean clearTop) {
        if (activityClass == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(context, intent, true);
    }

    /**
     * The quiz choice; gotoHome opens the home screen after the choice, backAble lets the user
     * leave without choosing.
     */
    /**
     * The quiz choice after a course set is chosen; without gotoHome its choice (request 4) is
     * answered to the screen.
     */
    public static void navigate(Activity activity, boolean gotoHome, boolean backAble) {
        Intent intent = namedIntent(activity, "com.vallenix.android.uni.activity.profile.QuizSelectActivity");
        intent.putExtra("goto.home", gotoHome);
        intent.putExtra("back.able", backAble);
        activity.startActivityForResult(intent, 4);
    }

    public static void toSelectQuiz(Activity activity, boolean gotoHome, boolean backAble) {
        Intent intent = namedIntent(activity, "com.vallenix.android.uni.activity.profile.QuizSelectActivity");
        intent.putExtra("goto.home", gotoHome);
        intent.putExtra("back.able", backAble);
        startActivity(activity, intent, true);
    }

    /**
     * A lecture shown by a banner.
     */
    /**
     * The solution of a question found by a search ("search_result": the result as JSON).
     */
    /**
     * Opens the screen of the intent.
     */
    public static void navigateTo(Context context, Intent intent) {
        startActivity(context, intent, false);
    }

    public static void openSearchResult(Activity activity, com.vallenix.android.uni.data.list.SearchResult result) {
        Intent intent = namedIntent(activity, "com.vallenix.android.uni.activity.question.SearchSolutionActivity");
        intent.putExtra("search_result", GsonProvider.toJson(result));
        intent.putExtra("course_id", result.getCourseId());
        startActivity(activity, intent, true);
    }

    public static void toBannerItem(Context context, int lectureId, String from) {
        Intent intent = namedIntent(context, "com.vallenix.truman.activity.LectureDetailActivity");
        intent.putExtra("lecture_id", lectureId);
        intent.putExtra("from", from);
        startActivity(context, intent, true);
    }

    /**
     * A web page inside the app (the "/browser" route), or in the browser when the app has none.
     */
    public static void openUrl(Context context, String title, String url) {
        toWebView(context, title, url);
    }

    public static void toWebView(Context context, String title, String url) {
        RouterNavigator.getInstance().openUrl(context, url);
    }

    /**
     * A web page given as "url" in the bundle.
     */
    public static void openWebPage(Context context, Bundle args) {
        toWebView(context, args.getString("title", ""), args.getString("url"));
    }

    public static void openUri(Context context, Uri uri) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, uri), false);
    }

    public static void openBrowser(Context context, String url) {
        openUri(context, Uri.parse(url));
    }

    /**
     * Opens the uri with the app that info names.
     */
    public static void viewUri(Context context, Uri uri, ResolveInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        startActivity(context, intent, false);
    }

    /**
     * The papers of a sprint.
     */
    public static void toSprintPaper(Context context, int courseId, SprintMenuItem item) {
        Intent intent = namedIntent(context, "com.vallenix.android.uni.activity.paper.NewSprintPapersActivity");
        intent.putExtra("course_id", courseId);
        intent.putExtra("sprint", item.writeJson());
        startActivity(context, intent, true);
    }

    /**
     * The guide shown before a keypoint sprint.
     */
    public static void toSprintGuide(Context context, int courseId, int type, int sprintId) {
        Intent intent = namedIntent(context, "com.vallenix.android.uni.activity.guide.PoliticsHotGuideActivity");
        intent.putExtra("course_id", courseId);
        intent.putExtra("type", type);
        intent.putExtra("sprint_id", sprintId);
        startActivity(context, intent, true);
    }

    /**
     * A template practice: a new exercise of count questions made from the template.
     */
    public static void toTemplatePractice(Context context, int courseId, String template, int count) {
        toCreateExercise(context, courseId, CreateExerciseApi.CreateExerciseForm.genTemplateForm(template, count));
    }

    /**
     * A list of the user's questions: the wrong ones open the error practice, the history the
     * exercises done; the collected and the noted ones open their keypoints' list.
     */
    public static void toQuestionList(Context context, int courseId, QuestionListType type) {
        if (type == QuestionListType.Error) {
            startCourseActivity(context, ErrorPracticeActivity.class, courseId);
        } else if (type == QuestionListType.History) {
            startCourseActivity(context, ExerciseHistoryActivity.class, courseId);
        } else {
            startActivity(context, createIntent(context, QuestionListActivity.class, courseId).putExtra("type", type), true);
        }
    }

    // ---- the lecture screens (com.vallenix.truman)

    private static final String TRUMAN = "com.vallenix.truman.activity.";

    /**
     * The comment screen of an episode; its result (request 17) carries the posted comment.
     */
    public static void openEpisodeComment(Activity activity, int episodeId, String from) {
        Intent intent = namedIntent(activity, TRUMAN + "EpisodeCommentActivity")
                .putExtra("episode.id", episodeId).putExtra("from", from);
        activity.startActivityForResult(intent, 17);
    }

    public static void showPcCode(Activity activity, String code) {
        startActivity(activity, namedIntent(activity, TRUMAN + "PcCodeActivity").putExtra("code.pc", code), false);
    }

    /**
     * The detail screen of a lecture, given by id; from names the list it was opened from.
     */
    public static void openLecture(Context activity, int lectureId, String from) {
        startActivity(activity, namedIntent(activity, TRUMAN + "LectureDetailActivity")
                .putExtra("lecture_id", lectureId).putExtra("from", from), true);
    }

    public static void openLecture(Activity activity, com.vallenix.truman.data.Lecture lecture, boolean animate) {
        openLectureDetail(activity, lecture, animate);
    }

    /**
     * The detail screen of a lecture already loaded (it is fetched again there).
     */
    public static void openLectureDetail(Activity activity, com.vallenix.truman.data.Lecture lecture, boolean animate) {
        startActivity(activity, namedIntent(activity, TRUMAN + "LectureDetailActivity")
                .putExtra("lecture", lecture).putExtra("lecture_id", lecture.getId()), animate);
    }

    /**
     * The search over the user's lectures.
     */
    public static void openSearch(Activity activity) {
        startActivity(activity, namedIntent(activity, TRUMAN + "MyLectureSearchActivity"), false);
    }

    /**
     * A teacher's page with the teacher's episodes.
     */
    public static void openTeacherDetail(Activity activity, com.vallenix.truman.data.Teacher teacher) {
        startActivity(activity, namedIntent(activity, TRUMAN + "TeacherEpisodeListActivity").putExtra("teacher", teacher), true);
    }

    /**
     * The tag screen of an episode (episode 0: new tags of the lecture); its result (request 0)
     * tells the caller to reload its tags.
     */
    public static void toCreateTag(Activity activity, int episodeId, int lectureId) {
        activity.startActivityForResult(namedIntent(activity, TRUMAN + "EpisodeAddTagActivity")
                .putExtra("lecture_id", lectureId).putExtra("episode_id", episodeId), 0);
    }

    /**
     * The episodes of a lecture that carry a tag.
     */
    public static void toTagEpisodes(Activity activity, int lectureId, int tagId, int tagVirtualId, String tagName,
                                     boolean animate) {
        startActivity(activity, namedIntent(activity, TRUMAN + "TagEpisodeListActivity").putExtra("lecture.id", lectureId)
                .putExtra("tag.id", tagId).putExtra("tag.virtual.id", tagVirtualId).putExtra("tag.name", tagName), animate);
    }

    /**
     * Plays an episode's replay, from the screen in front.
     */
    public static void openReplay(int episodeId, String from) {
        Activity activity = ActivityHolder.getInstance().currentActivity;
        if (activity != null) {
            openLiveEpisode(activity, episodeId, false, from);
        }
    }

    /**
     * The live room of an episode (its replay once over); onlooker only watches.
     */
    public static void openLiveEpisode(Activity activity, int episodeId, boolean onlooker, String from) {
        startActivity(activity, namedIntent(activity, TRUMAN + "LiveActivity").putExtra("episode_id", episodeId)
                .putExtra("play_type", com.vallenix.truman.api.GetEpisodeApi.parseFromType(from))
                .putExtra("from", from).putExtra("onlooker", onlooker), true);
    }

    /**
     * Opens an episode's room again (its replay once the class is over).
     */
    public static void navigate(Activity activity, int episodeId, String from) {
        openLiveEpisode(activity, episodeId, false, from);
    }

    /**
     * Plays a downloaded episode from the device, from the screen in front.
     */
    public static void openOfflineEpisode(int episodeId, String from) {
        Activity activity = ActivityHolder.getInstance().currentActivity;
        if (activity != null) {
            startActivity(activity, namedIntent(activity, TRUMAN + "OfflinePlayActivity").putExtra("episode_id", episodeId)
                    .putExtra("play_type", com.vallenix.truman.api.GetEpisodeApi.parseFromType(from))
                    .putExtra("from", from), true);
        }
    }

    /**
     * The user's favourite episodes that are coming live.
     */
    public static void openLiveWait(Activity activity, boolean animate) {
        startActivity(activity, namedIntent(activity, TRUMAN + "FavoriteEpisodeListActivity")
                .putExtra("ui.list.wait.only", true), animate);
    }

    /**
     * A lecture's coming live episodes.
     */
    public static void toLecture(Activity activity, com.vallenix.truman.data.Lecture lecture, boolean animate) {
        startActivity(activity, namedIntent(activity, TRUMAN + "LectureEpisodeListActivity").putExtra("lecture", lecture)
                .putExtra("ui.list.wait.only", true), animate);
    }

    /**
     * A lecture's episodes: live now, coming and replays.
     */
    public static void startEpisodeList(Activity activity, com.vallenix.truman.data.Lecture lecture, boolean animate) {
        startActivity(activity, namedIntent(activity, TRUMAN + "LectureEpisodeListActivity").putExtra("lecture", lecture), animate);
    }

    public static void toEpisodeTagEdit(Activity activity, int lectureId, int episodeId) {
        toCreateTag(activity, episodeId, lectureId);
    }

    public static void toEditEpisodeTag(Activity activity, int lectureId, int episodeId) {
        toCreateTag(activity, episodeId, lectureId);
    }

    /**
     * The coming live episodes of a lecture that carry a tag.
     */
    public static void toTagEpisodeList(Activity activity, int lectureId, int tagId, int tagVirtualId, String tagName,
                                        boolean waitOnly) {
        startActivity(activity, namedIntent(activity, TRUMAN + "TagEpisodeListActivity").putExtra("lecture.id", lectureId)
                .putExtra("tag.id", tagId).putExtra("tag.virtual.id", tagVirtualId).putExtra("tag.name", tagName)
                .putExtra("ui.list.wait.only", waitOnly), true);
    }

    /**
     * The checkout of a lecture; its result comes back under requestCode (RESULT_OK paid, 10 failed).
     */
    public static void startPay(Activity activity, com.vallenix.truman.data.Lecture lecture, String from, int requestCode) {
        activity.startActivityForResult(namedIntent(activity, "com.vallenix.android.uni.feature.pay.activity.PayActivity")
                .putExtra("lecture", lecture).putExtra("from", from), requestCode);
    }

    /**
     * The card pay page of an order; its result (1 paid, 2 not) comes back under requestCode.
     */
    public static void startPayActivity(Activity activity, String payPage, int requestCode) {
        activity.startActivityForResult(namedIntent(activity, TRUMAN + "UnionpayActivity").putExtra("url", payPage), requestCode);
    }

    public static void openTeacher(Activity activity, com.vallenix.truman.data.Teacher teacher) {
        openTeacherDetail(activity, teacher);
    }

    /**
     * Sign-in (the login route), for a screen that needs it.
     */
    /**
     * Sign-in through a partner site (its page in the app).
     */
    public static void startSsoLogin(Activity activity, LoginType type) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.portal.LoginSsoActivity")
                .putExtra("type", type), true);
    }

    public static void toLogin(Activity activity, String from, Bundle extras, boolean animate) {
        startLogin(activity, from, extras, animate);
    }

    public static void startLogin(Activity activity, String from, Bundle extras, boolean animate) {
        RouterNavigator.getInstance().openPath(activity, "/login/router");
    }

    /**
     * The deliveries of the user's orders.
     */
    /**
     * The course screens' sign-in with a password (extras go along, such as "account").
     */
    public static void openLogin(Activity activity, String from, Bundle extras, boolean animate) {
        Intent intent = namedIntent(activity, "com.vallenix.android.uni.activity.portal.LoginActivity");
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(activity, intent.putExtra("from", from), animate);
    }

    /**
     * The sign-in with the account filled in.
     */
    public static void gotoLogin(Activity activity, String account, Bundle extras, boolean animate) {
        Bundle args = extras == null ? new Bundle() : extras;
        args.putString("account", account);
        openLogin(activity, null, args, animate);
    }

    /**
     * The first password of an account signed in through a partner site.
     */
    public static void gotoSetPassword(Activity activity, String account) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.portal.LoginSetPwdActivity")
                .putExtra("account", account), true);
    }

    /**
     * The user's favourite episodes.
     */
    public static void openCollection(Activity activity, boolean animate) {
        startActivity(activity, new Intent(activity, com.vallenix.truman.activity.FavoriteEpisodeListActivity.class), animate);
    }

    public static void openActivity(Activity activity, Class<? extends Activity> activityClass) {
        start(activity, activityClass);
    }

    public static void toActivity(Activity activity, Intent intent, boolean animate) {
        startActivity(activity, intent, animate);
    }

    public static void toActivity(Activity activity, Class<? extends Activity> activityClass) {
        start(activity, activityClass);
    }

    public static void launchIntent(Activity activity, Intent intent, boolean animate) {
        startActivity(activity, intent, animate);
    }

    /**
     * The question search over the current course set's courses.
     */
    public static void toSearch(Activity activity, boolean animate) {
        startActivity(activity, new Intent(activity, com.vallenix.android.uni.activity.list.SearchActivity.class), animate);
    }

    /**
     * Scanning the QR code of a paper exercise of the course, or first its guide.
     */
    public static void toScan(Activity activity, int courseId, boolean animate) {
        startActivity(activity, createIntent(activity, com.vallenix.android.uni.activity.scan.CaptureActivity.class, courseId), animate);
    }

    public static void toScanGuide(Activity activity, int courseId, boolean animate) {
        startActivity(activity, createIntent(activity, com.vallenix.android.uni.activity.scan.ScanHelpActivity.class, courseId), animate);
    }

    /**
     * The course set choice; without gotoHome its choice (request 6) is answered to the screen.
     */
    public static void toCourseSetSelect(Activity activity, boolean backAble, boolean gotoHome) {
        Intent intent = namedIntent(activity, "com.vallenix.android.uni.activity.profile.CourseSetSelectActivity");
        intent.putExtra("back", backAble);
        intent.putExtra("goto.home", gotoHome);
        activity.startActivityForResult(intent, 6);
    }

    public static void toQuizSelect(Activity activity, boolean gotoHome, boolean backAble) {
        navigate(activity, gotoHome, backAble);
    }

    /**
     * The choice of exam years; no file holds that screen, so the intent names it.
     */
    public static void toYearRangeSelect(Activity activity) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.profile.YearRangeSelectActivity"), true);
    }

    public static void toLogistics(Activity activity) {
        startLogistics(activity);
    }

    public static void openIntent(Context context, Intent intent, boolean animate) {
        startActivity(context, intent, animate);
    }

    /**
     * The code check of a forgotten password, for the phone the code went to.
     */
    public static void openVerifyCode(Activity activity, String phone) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.register.RetrieveMobileVerifyActivity")
                .putExtra("phone_number", phone), true);
    }

    /**
     * A new password for the phone, set with its checked code.
     */
    public static void openResetPassword(Activity activity, String phone, String code) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.register.ResetPasswordActivity")
                .putExtra("phone_number", phone).putExtra("verification_code", code), true);
    }

    public static void showMessageDialog(Activity activity, String title, String message) {
        new android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void startLogistics(Activity activity) {
        startActivity(activity, namedIntent(activity, "com.vallenix.android.uni.activity.profile.LogisticsListActivity"), true);
    }

    /**
     * Opens a downloaded handout file in an app that shows it.
     */
    public static void openMaterialFile(Activity activity, String path) {
        Uri uri = androidx.core.content.FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".materials", new java.io.File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(activity, intent, false);
    }

    public static void navigateToTeacher(Activity activity, com.vallenix.truman.data.Teacher teacher) {
        openTeacherDetail(activity, teacher);
    }

    public static Intent makeIntent(Activity activity, Class<? extends Activity> activityClass, int courseId) {
        return createIntent(activity, activityClass, courseId);
    }

    public static void openReport(Activity activity, int courseId, int exerciseId, boolean fromExercise) {
        Intent intent = createIntent(activity, com.vallenix.android.uni.activity.question.ReportActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("from_exercise", fromExercise);
        startActivity(activity, intent, true);
    }

    public static void openScanHelp(Activity activity) {
        start(activity, com.vallenix.android.uni.activity.scan.ScanHelpActivity.class);
    }

    /**
     * The exercises of the course done so far.
     */
    public static void openScanHistory(Activity activity, int courseId, boolean animate) {
        startActivity(activity, createIntent(activity, ExerciseHistoryActivity.class, courseId), animate);
    }

    /**
     * Enters the live room of a daily interview, as a participant or (observe) watching. The live
     * room is a video live service that this program does not hold: a plain stand-in that tells
     * which room and mode would open.
     */
    public static void toLiveRoom(Context context, int interviewId, boolean observe) {
        ToastUtil.show((observe ? "旁观" : "进入") + "直播间 " + interviewId);
    }

    /**
     * The report of a mock exam the user took.
     */
    public static void toMkdsReport(Context context, int courseId, int jamId) {
        Intent intent = createIntent(context, MkdsReportActivity.class, courseId);
        intent.putExtra("exerciseId", jamId);
        intent.putExtra("from", 10);
        startActivity(context, intent, true);
    }

    /**
     * The exam room of a mock exam.
     */
    public static void toMkdsExam(Context context, MkdsInfo mkdsInfo) {
        Intent intent = createIntent(context, MkdsQuestionActivity.class, mkdsInfo.getCourseId());
        intent.putExtra("mkds.data", mkdsInfo);
        startActivity(context, intent, true);
    }

    /**
     * The address editor: mode 1 adds an address, mode 2 edits (or deletes) the given one.
     */
    public static void toAddressEdit(Activity activity, int mode, com.vallenix.android.uni.feature.address.data.Address address, int requestCode) {
        Intent intent = new Intent(activity, com.vallenix.android.uni.feature.address.activity.AddressEditActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toCreateAddress(Activity activity, int requestCode) {
        toAddressAdd(activity, requestCode);
    }

    /**
     * The address list to choose the delivery address, the given one chosen (mode 2: select).
     */
    public static void toEditAddress(Activity activity, int addressId, int requestCode) {
        Intent intent = new Intent(activity, com.vallenix.android.uni.feature.address.activity.AddressListActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("id.select", addressId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toAddressAdd(Activity activity, int requestCode) {
        toAddressEdit(activity, 1, null, requestCode);
    }

    public static void navigateToExam(Context context, MkdsInfo mkdsInfo) {
        toMkdsExam(context, mkdsInfo);
    }

    /**
     * The current mock exam of the course (its home: enrolment, exam room or result), from the
     * function list's entry, which the page's "from" names.
     */
    public static void toMkdsJam(Context context) {
        RouterNavigator.getInstance().openPath(context, "/" + CourseManager.getInstance().getCoursePrefix() + "/mkds/home?from=from.function.mkds");
    }

    /**
     * The list of mock exams open for enrolment in the current course, from the mock exam home's
     * bar or else the home's banner (and its enrol dialog), which the page's "from" names.
     */
    public static void toMkdsEnroll(Context context) {
        RouterNavigator.getInstance().openPath(context, "/" + CourseManager.getInstance().getCoursePrefix() + "/mkds/enroll/list?from="
                + (context instanceof MkdsHomeActivity ? "from.mkds.home.banner" : "from.banner"));
    }
}
