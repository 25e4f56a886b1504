package unnamed;

import android.content.res.Resources;

/**
 * Paddings shared by the dialogs' grids of entries (16dp across, 12dp down).
 */
public class UiDimens {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static final int horizontalPadding = Math.round(16 * DENSITY);
    public static final int verticalPadding = Math.round(12 * DENSITY);
}
