/*
 * Hands the array to ArrayUtils.isEmpty, so both null and zero length count as empty.
 */
package unnamed;

/**
 * Checks on arrays.
 */
public class ArrayHelper {

    public static boolean isEmpty(Object[] array) {
        return ArrayUtils.isEmpty(array);
    }
}
