/*
 * Turns a millisecond time into "yyyy-MM-dd HH:mm" text in the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times (milliseconds) as text.
 */
public final class DateFormatter {

    /** For example "2026-12-15 09:30". */
    public static String formatDateTime(long time) {
        // A new formatter on each call, because SimpleDateFormat instances are not safe to share
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
