package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.truman.engine.ReplayEngine;

/**
 * The replay's information over the video (the episode's title while the bars show).
 */
public class ReplayInfoComponent implements OrientationListener {
    public final Episode episode;

    public ReplayInfoComponent(PlayerStatusListener playerState, Episode episode, ReplayEngine engine, ViewGroup overlay) {
        this.episode = episode;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
