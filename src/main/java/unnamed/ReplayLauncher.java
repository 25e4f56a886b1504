package unnamed;

import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The last replay opened, so that it can be opened again as it was.
 */
public class ReplayLauncher {
    public static Intent lastIntent;
    public static long lastEpisodeId;

    public static void record(Episode episode, String kePrefix, int bizType, long bizId, boolean live, Intent intent) {
        lastEpisodeId = episode.getId();
        lastIntent = intent;
    }
}
