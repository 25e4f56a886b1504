package unnamed;

/**
 * Checks on collections, as {@link CollectionUtil} makes them, and on texts.
 */
public class CollectionUtils extends CollectionUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
