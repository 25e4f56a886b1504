/*
 * Provides pixel-size constants and float helpers for Gaussian weights. gaussianKernel samples the
 * normal density at integer points, maxOf finds the largest sample and scaleAll multiplies an
 * array in place.
 */
package unnamed;

public class GaussianUtils {

    /**
     * These values are converted once, when the class initializes.
     */
    public static final float dp1  = DensityUtils.dp(1f);
    public static final int dp30  = DensityUtils.dp(30);
    public static final int dp20  = DensityUtils.dp(20);
    public static final int dp50  = DensityUtils.dp(50);
    public static final int dp20Gap  = DensityUtils.dp(20);
    
    /**
     * Rounds dp scaled by 500/scaleFactor. For example, dp 30 at scaleFactor 1000 gives 15.
     */
    public static int toBaseUnits(float dp, float scaleFactor) {
        return Math.round(dp * 500 / scaleFactor);
    }
    
    public static float toMinStroke(float scale) {
        // The stroke is 15 per 500 units of scale, with a minimum of one dp. For example, scale
        // 1000 gives 30.
        float strokeWidth = (scale / 500 * 15);
        return strokeWidth < dp1 ? dp1 : strokeWidth;
        
    }

    public static float gaussian(float x, float mu, float sigma) {
        // Normal probability density at x for the mean mu and standard deviation sigma.
        return (float) (1.0 / (sigma * Math.sqrt(2.0 * Math.PI)) * Math.exp(-((float) ((x - mu) * (x - mu))) / (2 * sigma * sigma)));
    }
    
    public static float[] gaussianKernel(int length, float mu, float sigma) {
        // Holds length + 1 samples, at x = 0 through length inclusive.
        float[] kernel = new float[length + 1];
        for(int i = 0; i <= length; i++) {
            kernel[i] = gaussian(i, mu, sigma);
        }
        return kernel;
    }
    
    public static float maxOf(float[] floats) {
        // Empty input returns 0 instead of throwing.
        if (ArrayUtils.isEmpty(floats)) {
            return 0;
        }
        float max = floats[0];
        for(int i = 1; i < floats.length; i++) {
            if (max < floats[i]) {
                max = floats[i];
            }
        }
        return max;
    }
    
    public static void scaleAll(float[] floats, float scaledBy) {
        if (ArrayUtils.isEmpty(floats)) {
            return;
        }
        for(int i = 0; i < floats.length; i++) {
            floats[i] *= scaledBy;
        }
    }

}
