package unnamed;

import android.view.View;

/**
 * Counts a click on a view as the named usage event.
 */
public class ClickStatHelper {

    public static void logClick(View view, String event) {
        StatsTracker.getInstance().track(event);
    }

    public static void trackClick(View view, String event) {
        logClick(view, event);
    }
}
