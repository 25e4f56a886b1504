package unnamed;

/**
 * Checks on collections, as {@link CollectionUtil} makes them.
 */
public class CollectionUtils extends CollectionUtil {
}
