package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * What follows a sign-in on the course screens.
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    /**
     * The home screen opens with fresh data and the signing-in screen (context) closes.
     */
    public static void onLoginSuccess(Context context) {
        Activity activity = (Activity) context;
        NavigationHelper.openHome(activity, true);
        activity.finish();
    }
}
