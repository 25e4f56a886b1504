package unnamed;

/**
 * Paddings shared by the dialogs' grids of entries (16dp across, 12dp down), and the end padding
 * of a bar's row of buttons (8dp, as the bars' sides).
 */
public class UiDimens {
    public static final int horizontalPadding = DensityUtils.dpToPx(16);
    public static final int verticalPadding = DensityUtils.dpToPx(12);
    public static final int paddingEnd = DensityUtils.dpToPx(8);
}
