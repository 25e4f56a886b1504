package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The second an episode was left at, as the player keeps it on the device (WatchProgress).
 */
public class EpisodeProgressHelper {
    public static int getProgressSeconds(Episode episode) {
        return episode == null ? 0 : WatchProgress.load(episode.getId());
    }
}
