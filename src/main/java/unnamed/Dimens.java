package unnamed;

/**
 * The paddings of the paper and label lists, in pixels.
 */
public class Dimens {
    public static final int itemPaddingHorizontal = DensityUtils.dpToPx(15);
    public static final int labelPaddingVertical = DensityUtils.dpToPx(12);
    public static final int paperPaddingVertical = DensityUtils.dpToPx(14);
    public static final int contentMargin = DensityUtils.dpToPx(15);
    /** The indent of a law's text under its heading. */
    public static final int LAW_INDENT = DensityUtils.dpToPx(10);
}
