/*
 * Event logging helpers. logEvent and logEventWithParams only write a debug line tagged "stat",
 * while log hands a numbered event to EventTracker.
 */
package unnamed;

/**
 * Numbered usage events; same as {@link EventTracker#track}.
 */
public class StatLogger {

    private static final StatLogger INSTANCE = new StatLogger();

    public static StatLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String page, String event, String value) {
        // For example, page "home", event "open" and value "x" log "home/open x".
        android.util.Log.d("stat", page + "/" + event + " " + value);
    }

    public void logEventWithParams(String event, java.util.Map<String, String> params) {
        android.util.Log.d("stat", event + " " + params);
    }

    public static void log(long eventId, Object... attrs) {
        EventTracker.track(eventId, attrs);
    }
}
