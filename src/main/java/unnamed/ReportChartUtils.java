package unnamed;

import android.content.res.Resources;

/**
 * Geometry of the report charts: the plot margins and the curve of a normal distribution, drawn
 * growing step by step.
 */
public class ReportChartUtils {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static final int marginLeft = Math.round(24 * DENSITY);
    public static final int marginTop = Math.round(16 * DENSITY);
    public static final int marginRight = Math.round(16 * DENSITY);
    public static final int marginBottom = Math.round(24 * DENSITY);

    /**
     * The density of a normal distribution (mean, sigma) at the scores 0..maxScore.
     */
    public static float[] normalDistribution(int maxScore, float mean, float sigma) {
        float[] v = new float[Math.max(maxScore, 0) + 1];
        double s = sigma <= 0 ? 1 : sigma;
        for (int x = 0; x < v.length; x++) {
            double z = (x - mean) / s;
            v[x] = (float) (Math.exp(-z * z / 2) / (s * Math.sqrt(2 * Math.PI)));
        }
        return v;
    }

    public static float max(float[] values) {
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    /**
     * Multiplies every value by factor, in place.
     */
    public static void scale(float[] values, float factor) {
        for (int i = 0; i < values.length; i++) {
            values[i] *= factor;
        }
    }

    /**
     * The height revealed per frame, so target is reached in 30 frames.
     */
    public static float animationStep(float target) {
        return target / 30f;
    }

    /**
     * The ms between frames: the 30 frames take half a second (at most 60 a second).
     */
    public static int animationDelay(float step, float target) {
        return step <= 0 ? 16 : Math.max(16, Math.round(500f * step / Math.max(target, 1f)));
    }
}
