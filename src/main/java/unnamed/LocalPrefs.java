/*
 * Reads and writes booleans and ints in the private "local_prefs" SharedPreferences file, which is
 * opened lazily on first use. Writes go through apply, so they return before reaching disk.
 * userKey appends the current user id, which keeps each user's flags and counters apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local flags and counters (shown tips, submit counts).
 */
public class LocalPrefs {
    private static final LocalPrefs INSTANCE = new LocalPrefs();
    private SharedPreferences preferences;

    public static LocalPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * The key for the current user: "exercise.submit.num" for user 12 gives
     * "exercise.submit.num_12".
     */
    public static String userKey(String key) {
        return key + "_" + UserPrefs.getInstance().getUserId();
    }

    private SharedPreferences prefs() {
        // The file is opened on first access, so AppRuntime must have a context by then.
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("local_prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void increment(String key) {
        // A missing key counts as 0, so the first increment stores 1. The read and the write are
        // separate steps, not one atomic update.
        putInt(key, getInt(key, 0) + 1);
    }
}
