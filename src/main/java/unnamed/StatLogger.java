package unnamed;

/**
 * Numbered usage events; same as {@link EventTracker#track}.
 */
public class StatLogger {

    public static void log(long eventId, Object... attrs) {
        EventTracker.track(eventId, attrs);
    }
}
