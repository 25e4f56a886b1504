package unnamed;

import android.content.Context;

/**
 * Opens the forecast score report of a course.
 */
public class ForecastPage {
    public static void open(Context context, String coursePrefix, int courseId) {
        Router.getInstance().open(context, "/" + coursePrefix + "/zjuser/report");
    }
}
