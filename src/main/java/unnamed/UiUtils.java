package unnamed;

/**
 * Small view helpers: dp to pixels, a short message, scores as text, letting go of a view's images.
 */
public class UiUtils {
    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static void toast(String text) {
        ToastUtil.show(text);
    }

    /**
     * A score with at most one decimal: 65.5, 70.
     */
    public static String formatScore(double score) {
        return new java.text.DecimalFormat("0.#").format(score);
    }

    /**
     * Drops the images the view and its children hold, for a view that is no longer shown.
     */
    public static void releaseView(android.view.View view) {
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageDrawable(null);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                releaseView(group.getChildAt(i));
            }
        }
    }
}
