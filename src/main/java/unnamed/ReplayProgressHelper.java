/*
 * Positions sit in the replay_progress preferences, keyed by the episode id as text. The
 * preferences are looked up again on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.business.ke.data.Episode;

/**
 * Where the user left each episode's replay, in seconds, kept on the device.
 */
public class ReplayProgressHelper {
    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("replay_progress", Context.MODE_PRIVATE);
    }

    public static int getLastPosition(Episode episode) {
        // A null episode, or one never saved, reads as 0, the start.
        return episode == null ? 0 : prefs().getInt(String.valueOf(episode.getId()), 0);
    }

    public static void save(Episode episode, int position) {
        // apply queues the write without waiting for it to reach disk.
        prefs().edit().putInt(String.valueOf(episode.getId()), position).apply();
    }
}
