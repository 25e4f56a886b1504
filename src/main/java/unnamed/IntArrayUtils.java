package unnamed;

/**
 * Checks of int arrays.
 */
public class IntArrayUtils {
    public static boolean isEmpty(int[] array) {
        return ArrayUtils.isEmpty(array);
    }
}
