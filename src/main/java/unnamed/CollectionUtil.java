package unnamed;

import java.util.Collection;

/**
 * Checks on collections.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return ArrayUtils.isEmpty(collection);
    }
}
