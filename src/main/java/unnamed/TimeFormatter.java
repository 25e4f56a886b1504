package unnamed;

import java.util.Locale;

/**
 * Durations as clock text.
 */
public class TimeFormatter {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from an hour on: 75 gives "01:15".
     */
    public static String format(int seconds) {
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String format(long seconds) {
        return format((int) seconds);
    }

    /** Milliseconds as clock text (format): 75000 gives "01:15". */
    public static String formatDuration(long millis) {
        return format(millis / 1000);
    }
}
