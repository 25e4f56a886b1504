package unnamed;

/**
 * Checks on strings.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * True for null, empty or only whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasText(String s) {
        return !isBlank(s);
    }

    /**
     * The same checks, for callers that name them through Checker.
     */
    public static class Checker {
        public static boolean isEmpty(String s) {
            return StringUtil.isEmpty(s);
        }
    }
}
