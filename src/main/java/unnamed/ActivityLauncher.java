package unnamed;

import android.content.Context;

/** Opens the screen that a route address names. */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static boolean launch(Context context, String url) {
        return Router.getInstance().open(context, url);
    }
}
