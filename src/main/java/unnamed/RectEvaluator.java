/*
 * Interpolates a Rect for Android animations, moving each edge linearly from its start value to
 * its end value by the fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect a;

    public RectEvaluator() {
    }

    public RectEvaluator(Rect reuseRect) {
        a = reuseRect;
    }

    @Override
    public Rect evaluate(float fraction, Rect startRect, Rect endRect) {
        // The int cast truncates toward zero: a left edge going from 0 to 10 at fraction 0.55
        // gives 5.
        int left = startRect.left + (int) ((endRect.left - startRect.left) * fraction);
        int top = startRect.top + (int) ((endRect.top - startRect.top) * fraction);
        int right = startRect.right + (int) ((endRect.right - startRect.right) * fraction);
        int bottom = startRect.bottom + (int) ((endRect.bottom - startRect.bottom) * fraction);
        // With a reuse Rect, every call overwrites and returns that same object, so callers must
        // copy it to keep a value.
        if (a == null) {
            return new Rect(left, top, right, bottom);
        } else {
            a.set(left, top, right, bottom);
            return a;
        }
    }
}
