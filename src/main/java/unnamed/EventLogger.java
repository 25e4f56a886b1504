package unnamed;

import android.util.Log;

/**
 * The app's own event log (page, action, label), written to the device log under "event".
 */
public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private static final String TAG = "event";

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logClick(String page, String target) {
        Log.i(TAG, "click " + page + " / " + target);
    }

    public void logEvent(String page, String action) {
        Log.i(TAG, page + " / " + action);
    }

    public void logEvent(String category, String page, String action) {
        Log.i(TAG, category + " / " + page + " / " + action);
    }
}
