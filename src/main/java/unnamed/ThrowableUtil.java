package unnamed;

import android.util.Log;

/**
 * A throwable's stack trace as text.
 */
public final class ThrowableUtil {
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
