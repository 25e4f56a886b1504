package unnamed;

import java.util.Collection;

/**
 * Empty checks for arrays and collections under the short names the report renders call: a is
 * empty (or null), b is not.
 */
public final class wf {

    public static boolean a(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean b(Object[] array) {
        return !a(array);
    }

    public static boolean b(Collection<?> collection) {
        return !a(collection);
    }
}
