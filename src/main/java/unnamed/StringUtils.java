package unnamed;

/**
 * Joins strings.
 */
public class StringUtils {

    public static String join(String[] parts, String separator) {
        return android.text.TextUtils.join(separator, parts);
    }
}
