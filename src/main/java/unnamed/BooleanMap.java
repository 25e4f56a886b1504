package unnamed;

/**
 * The options a share dialog starts with checked; the card share dialogs are given none.
 */
public class BooleanMap {
}
