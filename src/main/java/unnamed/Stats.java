package unnamed;

/**
 * Numbered usage events, under the name the study rooms call; same as {@link EventTracker#track}.
 */
public class Stats {

    public static void track(long eventId, Object... attrs) {
        EventTracker.track(eventId, attrs);
    }
}
