package unnamed;

import android.app.Activity;

/**
 * Logs the mock interview's events with the course set the exercise belongs to.
 */
public final class ExerciseLogger {

    public static void logEnter(String tiCourseSetPrefix, Activity activity) {
        log(tiCourseSetPrefix, activity, "enter");
    }

    public static void log(String tiCourseSetPrefix, Activity activity, String event) {
        EventTracker.getInstance().addParam("tiCourseSetPrefix", tiCourseSetPrefix).addParam("page", activity.getClass().getSimpleName()).report(event);
    }
}
