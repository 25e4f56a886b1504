package unnamed;

/**
 * The empty checks of {@link EmptyChecker} for lists, under the name some screens use.
 */
public class ListUtils extends EmptyChecker {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
