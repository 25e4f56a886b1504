package unnamed;

import android.view.View;

/**
 * A part of a report that animates in once shown: its view, whether its animation is still to
 * run, how long to wait before it, and the call that plays it.
 */
public interface ReportAnimatable {
    View getView();

    void playAnimation();

    boolean hasPendingAnimation();

    int getAnimationDelay();
}
