package unnamed;

import android.view.View;

import com.vallenix.truman.data.Episode;

/**
 * Hears an episode row: its menu (anchor and episode id), the episode, its handouts.
 */
public interface EpisodeActionListener {
    void onMenuClick(View anchor, int episodeId);

    void onEpisodeClick(Episode episode);

    void onHandoutsBrowse(int position, String handoutsUrl);
}
