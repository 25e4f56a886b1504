package unnamed;

/**
 * Collection checks under the name some screens use (see CollectionUtil).
 */
public class ListUtil extends CollectionUtil {
}
