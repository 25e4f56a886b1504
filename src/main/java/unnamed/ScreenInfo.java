/*
 * Reports the screen's pixel size from the app context's DisplayMetrics, read anew on each call
 * and never cached here. getInstance and getDisplayInfo return the same single instance.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * The size of the device's screen in pixels.
 */
public class ScreenInfo {
    private static final ScreenInfo INSTANCE = new ScreenInfo();

    public static ScreenInfo getInstance() {
        return INSTANCE;
    }

    public static ScreenInfo getDisplayInfo() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return AppRuntime.getContext().getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }
}
