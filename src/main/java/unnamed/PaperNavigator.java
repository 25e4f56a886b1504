package unnamed;

import android.app.Activity;

/**
 * Opens an exercise of a question bank course: one not handed in (status 1) to go on with, any
 * other to see its report.
 */
public final class PaperNavigator {

    public static void open(Activity activity, String tiCourse, long exerciseId, long homeworkId, int status) {
        Router.getInstance().open(activity, status == 1
                ? String.format("/%s/exercise/%s", tiCourse, exerciseId)
                : String.format("/%s/exercise/%s/report", tiCourse, exerciseId));
    }
}
