package unnamed;

/**
 * Number arrays as text.
 */
public final class NumberArrayUtils {

    /** The numbers joined by commas: 11 and 12 give "11,12". */
    public static String join(int[] values) {
        return ListUtils.join(values, ",");
    }
}
