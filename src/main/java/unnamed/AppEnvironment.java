package unnamed;

import android.util.DisplayMetrics;

/**
 * Facts about the device the app runs on.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public DisplayMetrics getDisplayMetrics() {
        return AppRuntime.getContext().getResources().getDisplayMetrics();
    }
}
