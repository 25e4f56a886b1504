package unnamed;

import android.content.res.Resources;

/**
 * The device's screen size in pixels.
 */
public class DeviceInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
