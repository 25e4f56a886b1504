package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {

    /**
     * The +0.5 lets an int cast round. For example, density 1.5 and 3dp give 5.0.
     */
    public static float dpToPx(Resources resources, float dp) {
        return resources.getDisplayMetrics().density * dp + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        return resources.getDisplayMetrics().scaledDensity * sp;
    }
}
