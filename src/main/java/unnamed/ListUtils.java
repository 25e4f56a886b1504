package unnamed;

/**
 * The empty checks of {@link EmptyChecker} for lists, under the name some screens use.
 */
public class ListUtils extends EmptyChecker {
}
