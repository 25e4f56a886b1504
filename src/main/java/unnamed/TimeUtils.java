package unnamed;

/**
 * Time checks on epoch-millisecond timestamps.
 */
public class TimeUtils {

    /**
     * How long ago still counts as recent: seven days.
     */
    private static final long RECENT_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * True when time lies within the last seven days; 0 (never) is not recent.
     */
    public static boolean isRecent(long time) {
        long now = System.currentTimeMillis();
        return time > 0 && time <= now && now - time < RECENT_MILLIS;
    }
}
