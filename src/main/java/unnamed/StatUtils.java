package unnamed;

/**
 * Event statistics with one attribute, under the name the study room screens use.
 */
public final class StatUtils {

    public static void logEvent(long eventId, String key, Object value) {
        EventTracker.track(eventId, key, value);
    }
}
