package unnamed;

/**
 * dp and sp to pixels, as {@link DensityUtils} converts them.
 */
public class DimenUtil {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static float spToPx(float sp) {
        return DensityUtils.spToPx(AppHolder.getInstance().getContext(), sp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }
}
