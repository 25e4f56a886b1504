package unnamed;

import android.util.Log;

/**
 * The app's log: messages with the marker that tells where they come from.
 */
public final class LogHub {

    public static final LogHub logger = new LogHub();

    public void debug(Object marker, String message) {
        Log.d(String.valueOf(marker), message);
    }

    public void error(Object marker, String message, Throwable error) {
        Log.e(String.valueOf(marker), message, error);
    }
}
