package unnamed;

/**
 * The empty checks of {@link EmptyChecker} for lists, under the name some screens use.
 */
public class ListUtils extends EmptyChecker {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The numbers joined by the separator: 11 and 12 with "," give "11,12". */
    public static String join(int[] values, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            text.append(i == 0 ? "" : separator).append(values[i]);
        }
        return text.toString();
    }
}
