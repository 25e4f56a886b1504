package unnamed;

/**
 * Named usage events with attributes, as {@link EventTracker} keeps them: attributes are added,
 * then the event is logged with them.
 */
public class StatsTracker extends EventTracker {

    private static final StatsTracker INSTANCE = new StatsTracker();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public StatsTracker putParam(String key, Object value) {
        addParam(key, value);
        return this;
    }

    public StatsTracker addProperty(String key, Object value) {
        return putParam(key, value);
    }

    public StatsTracker putProperty(String key, Object value) {
        return putParam(key, value);
    }

    public void track(String event) {
        report(event);
    }

    public void logEvent(String event) {
        report(event);
    }
}
