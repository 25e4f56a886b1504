package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Exposure of a view: each refresh logs whether it is shown on screen at that moment.
 */
public class ViewExposureTracker {

    private final View view;

    private ViewExposureTracker(View view) {
        this.view = view;
    }

    public static ViewExposureTracker of(View view) {
        return new ViewExposureTracker(view);
    }

    public void refresh() {
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            Logger.log("exposure", view.getClass().getSimpleName() + " " + view.getId());
        }
    }
}
