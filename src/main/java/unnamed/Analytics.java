package unnamed;

/**
 * Numbered usage events; same as {@link EventTracker#track}.
 */
public class Analytics {

    public static void track(long eventId, Object... attrs) {
        EventTracker.track(eventId, attrs);
    }
}
