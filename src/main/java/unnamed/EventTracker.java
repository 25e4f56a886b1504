package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Usage events (numbered events with optional attributes, and named page events). They are
 * written to the log; the app sends them nowhere else.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final Map<String, Object> params = new LinkedHashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static void track(long eventId, Object... attrs) {
        Logger.log("event", eventId + (attrs.length == 0 ? "" : " " + Arrays.toString(attrs)));
    }

    public static void trackEvent(long eventId, Object... attrs) {
        track(eventId, attrs);
    }

    public static void trackEventWithAttr(long eventId, Object... attrs) {
        track(eventId, attrs);
    }

    public static void trackEventWithProperty(long eventId, Object... attrs) {
        track(eventId, attrs);
    }

    public static void logEvent(long eventId, Object... attrs) {
        track(eventId, attrs);
    }

    public static void onEvent(long eventId, Object... attrs) {
        track(eventId, attrs);
    }

    public void track(Context context, String event) {
        Logger.log("event", (context == null ? "" : context.getClass().getSimpleName() + " ") + event);
    }

    public void track(String category, Map<String, String> values, String message) {
        Logger.log("event", category + " " + message + (values == null ? "" : " " + values));
    }

    public void log(String category, Object values, String message) {
        Logger.log("event", category + " " + message + (values == null ? "" : " " + values));
    }

    /**
     * Adds an attribute to the next event sent with {@link #report}.
     */
    public synchronized EventTracker addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public EventTracker event() {
        return this;
    }

    /**
     * Logs the named event with the attributes added since the last report.
     */
    public synchronized void report(String event) {
        Logger.log("event", event + " " + params);
        params.clear();
    }
}
