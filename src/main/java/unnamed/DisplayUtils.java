/*
 * Static helpers that convert dp and sp to pixels using the display metrics from Resources, read
 * the device's full screen size, and return a message's text with null turned into an empty
 * string.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {

    public static float dpToPx(Resources resources, float dp) {
        // Adds 0.5 after scaling, so a caller that truncates the result to int gets it rounded:
        // density 1.5 and 3 dp give 5.0, which truncates to 5.
        return resources.getDisplayMetrics().density * dp + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        // scaledDensity follows the user's font size setting, and no 0.5 is added here.
        return resources.getDisplayMetrics().scaledDensity * sp;
    }

    public static ScreenSize getScreenSize(android.view.WindowManager windowManager) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        // getRealMetrics reports the whole display, including areas the system bars cover, not
        // just the app window.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The text a room's chat or system message shows.
     */
    public static String getMessageText(com.vallenix.android.module.video.data.Message message) {
        return message.getContent() == null ? "" : message.getContent();
    }
}
