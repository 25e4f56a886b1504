/*
 * Emptiness checks for arrays and collections, an index check and a list-to-int-array conversion.
 * Null counts as empty in every check.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Checks and conversions of arrays and lists.
 */
public class ArrayUtils {

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Whether the indexes are there and each was found (none negative).
     */
    public static boolean isValid(int[] indexes) {
        // Null or empty gives false, so no indexes is never taken as all found. For example, {2,
        // -1} stops at -1 and gives false, while {0, 3} gives true.
        if (isEmpty(indexes)) {
            return false;
        }
        for (int index : indexes) {
            if (index < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unboxes each element in order into a new array of the same size. An empty list gives an
     * empty array.
     */
    public static int[] toIntArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
