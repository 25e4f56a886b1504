package unnamed;

import android.app.Activity;

/**
 * Checks that a user is still signed in while the course screens show; when the sign-in is gone
 * (signed out elsewhere) all screens close and the sign-in opens.
 */
public class StatusChecker {
    private static final StatusChecker INSTANCE = new StatusChecker();

    public static StatusChecker getInstance() {
        return INSTANCE;
    }

    /**
     * showLogin false skips opening the sign-in screen (the screens still close).
     */
    public void check(boolean showLogin) {
        if (UserPrefs.getInstance().getUserId() != 0) {
            return;
        }
        Activity front = ActivityHolder.getInstance().activity;
        if (front != null && (showLogin || AppRuntime.getInstance().isLoginRequired())) {
            LoginManager.toLogin(front);
        }
        ActivityHolder.getInstance().finishAll();
    }
}
