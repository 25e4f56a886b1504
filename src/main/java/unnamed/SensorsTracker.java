package unnamed;

import android.app.Activity;

/**
 * Page views and clicks of a course's pages, logged as usage events (see EventTracker).
 */
public final class SensorsTracker {

    public static void trackPageView(String coursePrefix, Activity page) {
        EventTracker.getInstance().track(page, "view " + coursePrefix);
    }

    public static void trackClick(String coursePrefix, Activity page, String element) {
        EventTracker.getInstance().track(page, "click " + coursePrefix + " " + element);
    }
}
