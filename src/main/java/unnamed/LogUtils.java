package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Values added to the app's log lines from now on (the course and episode being played).
 */
public class LogUtils {
    public static final Map<String, Object> extras = new HashMap<>();

    public static void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
