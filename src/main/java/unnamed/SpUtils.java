package unnamed;

/**
 * Objects kept in a named preferences file; same as {@link PrefUtils}.
 */
public class SpUtils {

    public static <T> T getObject(String name, String key, Class<T> type) {
        return PrefUtils.getObject(name, key, type);
    }

    public static void putObject(String name, String key, Object value) {
        PrefUtils.putObject(name, key, value);
    }
}
