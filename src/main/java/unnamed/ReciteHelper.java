package unnamed;

/**
 * How a keypoint is practised: 0 as plain exercises, otherwise in recite mode.
 */
public class ReciteHelper {
    public static int mode;

    public static int getMode() {
        return mode;
    }

    /** The mode that an exercise form carries. */
    public static int getFormMode() {
        return mode;
    }
}
