package unnamed;

import android.view.View;

import com.vallenix.truman.data.Episode;

/**
 * Hears an episode row: its menu (anchor and episode id), the episode, its handouts; a download
 * row's start, pause and delete.
 */
public interface EpisodeActionListener {
    default void onMenuClick(View anchor, int episodeId) {
    }

    default void onEpisodeClick(Episode episode) {
    }

    default void onHandoutsBrowse(int position, String handoutsUrl) {
    }

    default void onStart(int episodeId) {
    }

    default void onPause(int episodeId) {
    }

    default void delete(int episodeId) {
    }
}
