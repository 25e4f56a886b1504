package unnamed;

/**
 * The codes of the screens a reminder opens, handed out in turn from 0; reset starts again.
 */
public class AlarmRequestCodes {
    private static int next;

    public static synchronized void reset() {
        next = 0;
    }

    public static synchronized int nextRequestCode() {
        return next++;
    }
}
