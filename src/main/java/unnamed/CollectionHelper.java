/*
 * Tells whether a collection is null or empty, by delegating to CollectionUtils.
 */
package unnamed;

import java.util.Collection;

/**
 * Checks on collections.
 */
public final class CollectionHelper {
    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmptyOrNull(collection);
    }
}
