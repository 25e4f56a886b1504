package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * What follows a sign-in on the course screens.
 */
public final class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public boolean isGuest() {
        return UserSession.getInstance().isGuest();
    }

    /**
     * Opens the sign-in; the flag is whether the screen asked for it closes afterwards.
     */
    public static void toLogin(Activity activity, boolean finish) {
        LoginManager.toLogin(activity);
        if (finish) {
            activity.finish();
        }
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
