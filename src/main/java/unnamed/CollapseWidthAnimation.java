/*
 * Animates a view's layout width from the given width down toward zero, recomputing it each frame,
 * and hides the view with GONE once the animation finishes.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view's width from the given width to 0, then hides it.
 */
public class CollapseWidthAnimation extends Animation {
    private final View view;
    private final int width;

    public CollapseWidthAnimation(View view, int width) {
        this.view = view;
        this.width = width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime >= 1) {
            view.setVisibility(View.GONE);
        } else {
            // A width of 200 at time 0.25 gives 200 - 50 = 150.
            view.getLayoutParams().width = width - (int) (width * interpolatedTime);
            view.requestLayout();
        }
    }
}
