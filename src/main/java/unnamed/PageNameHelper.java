package unnamed;

import android.app.Activity;

/**
 * A page's name for tracking: its class's simple name.
 */
public final class PageNameHelper {

    public static String resolvePageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
