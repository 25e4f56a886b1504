package unnamed;

import android.app.Activity;

import com.vallenix.truman.data.Episode;

/**
 * The rows' listener of an episode list screen: an episode opens its replay, downloaded handouts
 * open from their file; a subclass answers the menu.
 */
public abstract class EpisodeMenuHandler implements EpisodeMenuListener {
    protected final Activity activity;

    public EpisodeMenuHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        ActivityNavigator.openReplay(episode.getId(), "from.normal.replay");
    }

    @Override
    public void onHandoutsBrowse(int position, String handoutsPath) {
        ActivityNavigator.openMaterialFile(activity, handoutsPath);
    }
}
