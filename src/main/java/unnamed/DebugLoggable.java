package unnamed;

import android.util.Log;

/**
 * A player part that writes its debug lines to the log under its class name.
 */
public interface DebugLoggable {
    default void logDebug(String message) {
        Log.d(getClass().getSimpleName(), message);
    }
}
