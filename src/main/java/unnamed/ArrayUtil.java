package unnamed;

import java.lang.reflect.Array;

/**
 * Copies of arrays with a run of elements taken out.
 */
public class ArrayUtil {

    /**
     * The array without the count elements from position on.
     */
    public static int[] remove(int[] array, int position, int count) {
        int[] result = new int[array.length - count];
        System.arraycopy(array, 0, result, 0, position);
        System.arraycopy(array, position + count, result, position, array.length - position - count);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] removeObjects(T[] array, int position, int count, Class<T> type) {
        T[] result = (T[]) Array.newInstance(type, array.length - count);
        System.arraycopy(array, 0, result, 0, position);
        System.arraycopy(array, position + count, result, position, array.length - position - count);
        return result;
    }
}
