package unnamed;

/** Page views of the solution screens, written to the log like {@link EventTracker}'s events. */
public final class Tracker {

    private Tracker() {
    }

    public static void trackPage(String page) {
        Logger.log("event", "page " + page);
    }
}
