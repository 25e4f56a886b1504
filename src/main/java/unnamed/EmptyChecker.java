/*
 * Static emptiness tests in which null always counts as empty for texts, collections and arrays.
 * Each not-empty form is the negation of the matching empty test.
 */
package unnamed;

import java.util.Collection;

/**
 * Null-or-empty checks for texts and collections.
 */
public class EmptyChecker {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Whether there is a value at all (texts and collections above also need content). */
    public static boolean isNotEmpty(Object value) {
        // Overloads are chosen by the static type. A String held in an Object variable lands here,
        // so "" counts as not empty.
        return value != null;
    }

    /**
     * Same result as isEmpty(CharSequence), as is isEmptyText below.
     */
    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * A non-null array of length 0 is empty; its elements are not inspected.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
