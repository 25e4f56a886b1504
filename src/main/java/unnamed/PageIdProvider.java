package unnamed;

import android.app.Activity;

/**
 * The page id a screen is logged under: its class name.
 */
public final class PageIdProvider {

    public static String getPageId(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
