package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The player's top bar as the episode's controller sees it.
 */
public interface TopBarContract {
    interface Listener {
        /** The episode to play is known. */
        void onEpisodeReady(Episode episode);
    }
}
