package unnamed;

/**
 * Sizes in pixels under the name some views use (see DensityUtils).
 */
public class SpacingUtils {

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
