package unnamed;

/**
 * App-wide values worked out once: the status bar's height.
 */
public class AppCache {
    private static DisplayInfo displayInfo;

    /**
     * Works the values out if not done yet.
     */
    public static synchronized void ensureInit() {
        if (displayInfo == null) {
            displayInfo = new DisplayInfo(StatusBarUtils.getStatusBarHeight(AppRuntime.getContext()));
        }
    }

    public static DisplayInfo getDisplayInfo() {
        ensureInit();
        return displayInfo;
    }

    /**
     * The status bar's height, in pixels.
     */
    public static class DisplayInfo {
        private final int statusBarHeight;

        DisplayInfo(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
