package unnamed;

/**
 * Page-view tracking: each shown page is logged by its name.
 */
public class PageTracker {
    public static void trackPage(String page) {
        StatLogger.getInstance().logEvent(page, "page_view", "");
    }
}
