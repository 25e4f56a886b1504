/*
 * Starts an animation on a view by handing it to View.startAnimation, with nothing more.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts view animations.
 */
public final class AnimationHelper {
    public static void startAnimation(View view, Animation animation) {
        view.startAnimation(animation);
    }
}
