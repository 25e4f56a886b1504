package unnamed;

import android.view.View;

/**
 * Click events of the combo screens, logged like every EventTracker event with the screen they
 * happened on.
 */
public final class ClickStatHelper {

    private ClickStatHelper() {
    }

    public static void trackClick(View view, String event) {
        EventTracker.getInstance().track(view.getContext(), event);
    }

    public static void track(View view, String event) {
        trackClick(view, event);
    }

    public static void logClick(View view, String event) {
        trackClick(view, event);
    }
}
