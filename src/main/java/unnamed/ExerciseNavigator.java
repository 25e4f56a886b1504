package unnamed;

import android.app.Activity;

/**
 * Where an interview exercise opens, by its status: 0 (new) and 1 (started) open the exercise,
 * 2 (answered) the upload of the answer, later ones the correction report; with no exercise yet
 * (id 0 or less) a question is drawn first.
 */
public final class ExerciseNavigator {

    public static String getButtonText(int status) {
        switch (status) {
            case 0:
                return "开始面试";
            case 1:
                return "继续面试";
            case 2:
                return "上传作答";
            default:
                return "查看报告";
        }
    }

    public static void openHistory(Activity activity, String kePrefix, String tiCourseSetPrefix) {
        Router.getInstance().open(activity, String.format("/%s/zjinterview/history?tiCourseSetPrefix=%s", kePrefix, tiCourseSetPrefix));
    }

    public static void openExercise(Activity activity, int status, String kePrefix, long exerciseId, String tiCourseSetPrefix) {
        if (exerciseId <= 0) {
            Router.getInstance().open(activity, String.format("/%s/zjinterview/chouti?tiCourseSetPrefix=%s&type=1", kePrefix, tiCourseSetPrefix));
        } else if (status <= 1) {
            startExercise(activity, kePrefix, exerciseId, tiCourseSetPrefix);
        } else {
            navigateByStatus(activity, status, kePrefix, exerciseId, tiCourseSetPrefix);
        }
    }

    public static void startExercise(Activity activity, String kePrefix, long exerciseId, String tiCourseSetPrefix) {
        Router.getInstance().open(activity, String.format("/%s/zjinterview/exercise/%s?tiCourseSetPrefix=%s", kePrefix, exerciseId, tiCourseSetPrefix));
    }

    /** An answered exercise (status 2 and later) opens its upload or its report. */
    public static void navigateByStatus(Activity activity, int status, String kePrefix, long exerciseId, String tiCourseSetPrefix) {
        if (status == 2) {
            Router.getInstance().open(activity, String.format("/%s/zjmnms/student/exercise/%s/upload", kePrefix, exerciseId));
        } else if (status > 2) {
            Router.getInstance().open(activity, String.format("/%s/zjinterview/qa/student/correction?exerciseId=%s", kePrefix, exerciseId));
        }
    }

    /** The report of a mock interview exercise just made from a question of the tiku course. */
    public static void openReport(Activity activity, String kePrefix, long exerciseId, String tiCourseSetPrefix) {
        Router.getInstance().open(activity, String.format("/%s/zjinterview/qa/student/correction?exerciseId=%s&tiCourseSetPrefix=%s", kePrefix, exerciseId, tiCourseSetPrefix));
    }

    /** The user's mock interview exercises. */
    public static void openAnswerHistory(Activity activity, String kePrefix, int userId) {
        Router.getInstance().open(activity, String.format("/%s/zjinterview/history?userId=%s", kePrefix, userId));
    }
}
