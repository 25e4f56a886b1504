package unnamed;

/**
 * The empty checks of {@link EmptyChecker}, under the name some screens use, and joining texts.
 */
public class StringUtils extends EmptyChecker {
    /**
     * The one instance, under both names that callers written for Kotlin's object use.
     */
    public static final StringUtils INSTANCE = new StringUtils();
    public static final StringUtils Companion = INSTANCE;

    public static boolean isBlank(String text) {
        return StringUtil.isBlank(text);
    }

    public static String join(String[] parts, String separator) {
        return String.join(separator, parts);
    }
}
