/*
 * Converts dp to whole pixels through DensityUtils.dpToPx, which rounds.
 */
package unnamed;

/**
 * dp to pixels.
 */
public final class DimenConverter {

    private DimenConverter() {
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
