package unnamed;

/**
 * Counts a share of a kind of content (an event id) with the event tracker.
 */
public final class ShareLogger {

    public static void log(int shareEvent) {
        EventTracker.trackEvent(shareEvent);
    }
}
