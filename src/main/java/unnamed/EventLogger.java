package unnamed;

import android.util.Log;

/**
 * The app's own event log (page, action, label), written to the device log under "event".
 */
public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private static final String TAG = "event";

    public static void logByKey(String eventKey, Object... attrs) {
        EventTracker.track(Long.parseLong(eventKey), attrs);
    }

    /**
     * A click on a page's target, with the course and episode it concerns.
     */
    public static void trackClick(String page, String event, String target, Object course, Object episode) {
        EventTracker.getInstance().addParam("page", page).addParam("target", target).addParam("course", course)
                .addParam("episode", episode).report(event);
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    /** An event by its number, with its values; as {@link EventTracker#trackEvent}. */
    public static void log(long eventId, Object... values) {
        EventTracker.trackEvent(eventId, values);
    }

    public void logClick(String page, String target) {
        Log.i(TAG, "click " + page + " / " + target);
    }

    public void logTypedEvent(String type, String page, String action) {
        logEvent(type, page, action);
    }

    public void log(String page, String target) {
        logClick(page, target);
    }

    public void log(String action, String page, String value) {
        Log.i(TAG, action + " " + page + " / " + value);
    }

    /**
     * A request of the page failed.
     */
    public void logFailure(String page) {
        logEvent("错误", page, "请求失败");
    }

    /**
     * Whether events come from a signed-out user.
     */
    public void setAnonymous(boolean anonymous) {
        Log.i(TAG, "anonymous " + anonymous);
    }

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEvent(String page, String action) {
        Log.i(TAG, page + " / " + action);
    }

    public void logEvent(String category, String page, String action) {
        Log.i(TAG, category + " / " + page + " / " + action);
    }

    /**
     * A click on the current screen (the solution screens log their bar buttons so).
     */
    public void logClick(String target) {
        Log.i(TAG, "click " + target);
    }

    public void logAction(String target) {
        logClick(target);
    }

    public void logNoteSolutionClick(String target) {
        logClick("我的笔记解析", target);
    }

    public void logGiantSolutionClick(String target) {
        logClick("大题解析", target);
    }

    /**
     * A tap on a report page (a paper's or a practice's).
     */
    public void logReportClick(boolean paperMode, String target) {
        logClick(paperMode ? "套卷报告页" : "练习报告页", target);
    }

    public void logError(Throwable error) {
        Log.w(TAG, "error", error);
    }

    /**
     * Whether the screen's events are sent again after a pause (as when a scan has been read).
     */
    public void setTracking(boolean tracking) {
        Log.i(TAG, "tracking " + tracking);
    }
}
