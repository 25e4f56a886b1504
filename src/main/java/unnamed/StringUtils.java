package unnamed;

/**
 * The empty checks of {@link EmptyChecker}, under the name some screens use, and joining texts.
 */
public class StringUtils extends EmptyChecker {

    public static String join(String[] parts, String separator) {
        return String.join(separator, parts);
    }
}
