package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels, from the system display metrics. The int forms round to the nearest pixel;
 * dp is the short name of dpToPx.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dpIntToPx(int dp) {
        return dpToPx(dp);
    }

    public static int floatDpToPx(float dp) {
        return dpToPx(dp);
    }

    public static float dp2pxFloat(float dp) {
        return dpToPxFloat(dp);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(spToPx(context, sp));
    }
}
