package unnamed;

/**
 * Named usage events with attributes, as the challenge, combo and PK screens send them; logged like
 * every EventTracker event.
 */
public class StatsTracker extends EventTracker {

    private static final StatsTracker INSTANCE = new StatsTracker();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    /** Adds an attribute to the next tracked event. */
    public StatsTracker put(String key, Object value) {
        addParam(key, value);
        return this;
    }

    public StatsTracker setParam(String key, Object value) {
        return put(key, value);
    }

    public StatsTracker putParam(String key, Object value) {
        return put(key, value);
    }

    public StatsTracker addProperty(String key, Object value) {
        return put(key, value);
    }

    public StatsTracker putProperty(String key, Object value) {
        return put(key, value);
    }

    public void logEvent(String event) {
        report(event);
    }

    /** Logs the named event with the attributes put since the last one. */
    public void track(String event) {
        report(event);
    }

    private String pendingEvent;

    /** Starts the named event with its label; page names its page and logs it. */
    public StatsTracker track(String event, String label) {
        pendingEvent = event;
        return put("label", label);
    }

    public void page(String page) {
        put("page", page);
        report(pendingEvent);
    }

    public void log(String event) {
        track(event);
    }
}
