package unnamed;

import android.app.Activity;

/**
 * The player's window: its menu.
 */
public class WindowUtils {

    public static void showMenu(Activity activity) {
        activity.openOptionsMenu();
    }
}
