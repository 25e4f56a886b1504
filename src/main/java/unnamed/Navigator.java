package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry to the main screen from the intro pages.
 */
public class Navigator {

    /**
     * Opens the home screen as the only screen of a new task, so the intro pages are gone when
     * it shows.
     */
    public static void openMain(Activity activity) {
        Intent intent = NavigationHelper.homeIntent(activity, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
