package unnamed;

/**
 * String checks.
 */
public class t90 {

    /**
     * True for null or "".
     */
    public static boolean e(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
