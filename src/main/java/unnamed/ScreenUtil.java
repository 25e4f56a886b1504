/*
 * Reads the screen's width and height in pixels from the application's display metrics on every
 * call, with nothing cached.
 */
package unnamed;

/**
 * The screen's size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return AppHolder.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppHolder.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
