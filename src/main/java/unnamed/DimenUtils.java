package unnamed;

/**
 * dp to pixels, as {@link DensityUtils} converts them.
 */
public class DimenUtils {

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
