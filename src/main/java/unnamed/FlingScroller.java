package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * The state of a scroll that its view advances frame by frame (see NumberPicker.computeScroll):
 * mode 0 moves by deltaX/deltaY over duration along the interpolator (interpolate when none),
 * mode 1 is a fling slowing down evenly, whose distance ratio over time is SPLINE.
 */
public class FlingScroller {
    /**
     * Deceleration of a fling, in px/s².
     */
    private static final float DECELERATION = 4000f;
    /**
     * The share of a fling's distance covered after i hundredths of its time (even slowing down:
     * 2t - t²), 101 entries.
     */
    public static final float[] SPLINE = new float[101];

    static {
        for (int i = 0; i <= 100; i++) {
            float t = i / 100f;
            SPLINE[i] = 2 * t - t * t;
        }
    }

    public final Interpolator interpolator;
    public boolean finished = true;
    public int mode;
    public long startTime;
    public int duration;
    public float durationReciprocal;
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int deltaX;
    public int deltaY;
    public int currX;
    public int currY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public FlingScroller(Context context, Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this(context, interpolator);
    }

    /**
     * Eases a time ratio (0..1) out: fast at first, slow at the end.
     */
    public static float interpolate(float x) {
        return 1 - (1 - x) * (1 - x);
    }

    /**
     * Starts a fling from (startX, startY) at the velocity (px/s), kept within the bounds.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        float velocity = (float) Math.hypot(velocityX, velocityY);
        mode = 1;
        finished = false;
        startTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        duration = Math.max(1, (int) (1000 * velocity / DECELERATION));
        durationReciprocal = 1f / duration;
        float distance = velocity * velocity / (2 * DECELERATION);
        float cos = velocity == 0 ? 0 : velocityX / velocity;
        float sin = velocity == 0 ? 0 : velocityY / velocity;
        this.startX = startX;
        this.startY = startY;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        finalX = (int) Math.max(minX, Math.min(maxX, startX + (long) Math.round(distance * cos)));
        finalY = (int) Math.max(minY, Math.min(maxY, startY + (long) Math.round(distance * sin)));
        currX = startX;
        currY = startY;
    }
}
