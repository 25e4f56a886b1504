/*
 * Screen width in pixels, read from the given context's current display metrics.
 */
package unnamed;

import android.content.Context;

/**
 * The device's screen size.
 */
public final class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
