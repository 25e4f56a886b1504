package unnamed;

import com.vallenix.truman.data.Episode;

/**
 * An episode on the download panel: whether it is chosen, and its download status (0 none, 1
 * being downloaded, 2 downloaded).
 */
public class SelectableEpisode {
    public final Episode episode;
    public boolean selected;
    public int status;

    public SelectableEpisode(Episode episode) {
        this.episode = episode;
    }
}
