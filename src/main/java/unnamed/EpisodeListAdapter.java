/*
 * Lists a lecture's episodes, inflating adapter_teacher_episode for each row and filling three
 * text views from the Episode at that position. setEpisodes hands the list to the base adapter's
 * setItems.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;

import java.util.List;

/**
 * A lecture's schedule: each episode's title and time.
 */
public class EpisodeListAdapter extends BaseListAdapter<Episode> {

    public EpisodeListAdapter(Fragment fragment, Context context) {
        super(context);
    }

    public void setEpisodes(List<Episode> episodes) {
        setItems(episodes);
    }

    @Override
    protected int getItemLayoutId() {
        // The base adapter inflates this layout for every row.
        return R.layout.adapter_teacher_episode;
    }

    @Override
    protected void bindView(int position, View view) {
        // The third view's id names a student count, but it shows episode.getName().
        Episode episode = (Episode) getItem(position);
        ((TextView) view.findViewById(R.id.episode_title)).setText(episode.getTitle());
        ((TextView) view.findViewById(R.id.episode_time)).setText(episode.formatTime());
        ((TextView) view.findViewById(R.id.episode_student_count)).setText(episode.getName());
    }
}
