/*
 * Grows a view's width from 0 to the given width by rewriting its layout params each frame; with
 * width 200, interpolated time 0.5 gives 100 px.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's width from 0 to the given width.
 */
public class ExpandWidthAnimation extends Animation {
    private final View view;
    private final int width;

    public ExpandWidthAnimation(View view, int width) {
        this.view = view;
        this.width = width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = (int) (width * interpolatedTime);
        // Setting the layout params alone does not resize the view; requestLayout makes the new
        // width take effect.
        view.requestLayout();
    }
}
