package unnamed;

/**
 * Checks on strings.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * An 11-digit mobile number in groups of 3, 4 and 4 ("138 0000 0001"); another text as it is.
     */
    public static String formatPhoneNumber(String phone) {
        return phone != null && phone.matches("\\d{11}")
                ? phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7) : phone;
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
