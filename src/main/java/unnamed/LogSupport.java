package unnamed;

import android.util.Log;

/**
 * Lets a class log debug lines under its own simple name.
 */
public interface LogSupport {
    default void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }
}
