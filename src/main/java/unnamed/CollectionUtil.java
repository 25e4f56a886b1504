package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Checks on collections.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return ArrayUtils.isEmpty(collection);
    }

    /** The array's items as a list; an empty list for null. */
    public static <T> List<T> asList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
