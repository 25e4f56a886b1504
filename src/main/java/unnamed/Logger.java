package unnamed;

import android.util.Log;

/**
 * Debug logging. The tag is a string, or an object whose class name is used.
 */
public class Logger {

    public static void log(Object tag, String message) {
        String name = tag instanceof String ? (String) tag
                : tag == null ? "app" : tag.getClass().getSimpleName();
        Log.d(name, message);
    }
}
