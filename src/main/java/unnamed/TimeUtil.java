package unnamed;

/**
 * Time texts of the lecture screens.
 */
public class TimeUtil {

    /** An episode's start and end, as the episode rows show them. */
    public static String formatPeriod(long start, long end) {
        return AppUtils.formatTimeRange(start, end);
    }
}
