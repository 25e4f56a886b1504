package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * App-wide values worked out once: the screen's size and the status bar's height.
 */
public class AppCache {
    private static DisplayInfo displayInfo;

    /**
     * Works the values out if not done yet.
     */
    public static synchronized void ensureInit() {
        if (displayInfo == null) {
            Resources res = AppRuntime.getContext().getResources();
            DisplayMetrics metrics = res.getDisplayMetrics();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
            displayInfo = new DisplayInfo(metrics.widthPixels, metrics.heightPixels, statusBarHeight);
        }
    }

    public static DisplayInfo getDisplayInfo() {
        ensureInit();
        return displayInfo;
    }

    /**
     * The screen's width and height and the status bar's height, in pixels.
     */
    public static class DisplayInfo {
        private final int width;
        private final int height;
        private final int statusBarHeight;

        DisplayInfo(int width, int height, int statusBarHeight) {
            this.width = width;
            this.height = height;
            this.statusBarHeight = statusBarHeight;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
