package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The second where the user last stopped watching an episode, kept on the device.
 */
public class WatchProgress {
    private static SharedPreferences prefs() {
        return AppHolder.getInstance().getContext().getSharedPreferences("video.progress", Context.MODE_PRIVATE);
    }

    public static int load(long episodeId) {
        return prefs().getInt(String.valueOf(episodeId), 0);
    }

    public static void save(long episodeId, int seconds) {
        prefs().edit().putInt(String.valueOf(episodeId), seconds).apply();
    }
}
