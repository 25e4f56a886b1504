package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_qa.data.UserQuestion;

/** Usage events of the mock interview's solution and report pages, written to the log like {@link EventTracker}'s. */
public final class ExerciseStatistics {

    private ExerciseStatistics() {
    }

    public static void logSubmit(FbActivity activity, String tikuPrefix, long questionId) {
        Logger.log("event", "mnms.submit " + tikuPrefix + " " + questionId);
    }

    public static void logPageSelected(FbActivity activity, String tiCourseSetPrefix) {
        Logger.log("event", "mnms.report.page " + tiCourseSetPrefix);
    }

    public static void logVideoCompleted(FbActivity activity, UserQuestion userQuestion) {
        Logger.log("event", "mnms.report.video.completed " + (userQuestion == null ? 0 : userQuestion.getQuestionId()));
    }
}
