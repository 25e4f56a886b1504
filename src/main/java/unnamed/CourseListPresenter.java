/*
 * Builds a vertical list of the lecture's episodes in the given container, marks the playing one
 * in blue, and hides the container when its background is tapped. Picking a row, or calling
 * playNext with the current episode, opens the chosen episode by its video route and finishes this
 * activity so the player starts again on it. Picking the episode already playing only hides the
 * list.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

/**
 * The episodes of the lecture being played: a list to choose one from, and the next one played
 * when the replay ends (through the episode's replay route).
 */
public class CourseListPresenter {
    private final FbActivity activity;
    private final ViewGroup container;
    private final String kePrefix;
    private final Episode episode;
    private final List<EpisodeNode> episodes;

    public CourseListPresenter(FbActivity activity, ViewGroup container, PlayerStatusListener playerState, String kePrefix,
                               Episode episode, NodeWrapper<EpisodeNode> tree) {
        this.activity = activity;
        this.container = container;
        this.kePrefix = kePrefix;
        this.episode = episode;
        this.episodes = tree.getChildren();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        for (EpisodeNode node : episodes) {
            TextView row = new TextView(activity);
            row.setText(node.getTitle());
            row.setTextColor(node.getId() == episode.getId() ? Color.rgb(0x1E, 0x88, 0xE5) : Color.WHITE);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> open(node));
            list.addView(row);
        }
        container.removeAllViews();
        container.addView(list);
        container.setOnClickListener(v -> container.setVisibility(View.GONE));
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the episode after the given one; false when it is the last.
     */
    public boolean playNext(long episodeId) {
        // The bound i + 1 < size stops before the last episode, so an id that matches the last
        // one, or an id not in the list, returns false instead of reading past the end; e.g. with
        // 3 episodes only indexes 0 and 1 are checked.
        for (int i = 0; i + 1 < episodes.size(); i++) {
            if (episodes.get(i).getId() == episodeId) {
                open(episodes.get(i + 1));
                return true;
            }
        }
        return false;
    }

    private void open(EpisodeNode node) {
        if (node.getId() == episode.getId()) {
            container.setVisibility(View.GONE);
            return;
        }
        // The route keeps this episode's kePrefix and bizId and swaps in the picked episode's id;
        // finishing the activity closes the player that was showing the old episode.
        Router.getInstance().open(activity, String.format("/%s/lecture/%s/episode/%s/video", kePrefix, episode.getBizId(), node.getId()));
        activity.finish();
    }
}
