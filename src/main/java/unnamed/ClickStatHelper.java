package unnamed;

import android.view.View;

/**
 * Logs a tap on a view as a named usage event.
 */
public class ClickStatHelper {

    public static void trackClick(View view, String event) {
        StatsTracker.getInstance().track(event);
    }

    public static void logClick(View view, String event) {
        trackClick(view, event);
    }

    public static void track(View view, String event) {
        trackClick(view, event);
    }
}
