package unnamed;

import android.util.Log;

/**
 * Error reports of the sign-in screens, written to the device log (the crash reporting service is
 * a stand-in that sends nothing).
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        Log.w("ErrorReporter", message);
    }

    /**
     * Reports the device, so that its log can be found by its id.
     */
    public void sendReport() {
        report("device " + AppEnvironment.getInstance().getDeviceId());
    }
}
