package unnamed;

import android.content.res.Resources;

/**
 * Sizes shared by the bars.
 */
public class BarDimens {
    /**
     * The bars' right padding, 8dp.
     */
    public static final int PADDING_RIGHT = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
}
