/*
 * Writes one debug log line for each named lifecycle or timing point, carrying the milliseconds
 * since the previous point. Every public method funnels into the single synchronized log, which
 * reads and advances the shared lastMark. So the delay printed is measured from whichever point
 * was logged last, by any caller.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Timing marks of the app's life (page shown, reload, request steps), written to the device log
 * under "stats" with the time since the last mark.
 */
public class StatsLifecycle {
    private static final StatsLifecycle INSTANCE = new StatsLifecycle();
    private static final String TAG = "stats";
    /**
     * Set when the class loads, so the first mark reports the time since then; elapsedRealtime
     * keeps counting through deep sleep and ignores wall-clock changes.
     */
    private static long lastMark = SystemClock.elapsedRealtime();

    public static StatsLifecycle getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that reading and moving lastMark happen as one step; two threads marking at
     * once each get a delay from a distinct previous mark.
     */
    private static synchronized void log(String what) {
        long now = SystemClock.elapsedRealtime();
        Log.d(TAG, what + " +" + (now - lastMark) + "ms");
        lastMark = now;
    }

    public static void log() {
        log("log");
    }

    public static void mark() {
        log("mark");
    }

    public static void record() {
        log("record");
    }

    public static void start() {
        log("start");
    }

    public static void trackPage() {
        log("page");
    }

    /**
     * Logs under "page", the same as trackPage.
     */
    public static void onActivityResume() {
        trackPage();
    }

    public static void onPageEnter() {
        log("page enter");
    }

    public static void onReload() {
        log("reload");
    }

    public static void ensureInitialized() {
        log("ensureInitialized");
    }

    public static void trace() {
        log("trace");
    }

    public static void recordLifecycle() {
        log("recordLifecycle");
    }

    public static void tick() {
        log("tick");
    }

    public static void onBackPressed() {
        log("back");
    }
}
