package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.fragment.DownloadSelectFragment;

import java.util.List;

/**
 * The download panel's rows: an episode with a check box, or its download state when it is
 * already downloaded or downloading. Checking tells the panel.
 */
public class SelectEpisodeAdapter extends BaseListAdapter<SelectableEpisode> {
    private final DownloadSelectFragment fragment;

    public SelectEpisodeAdapter(DownloadSelectFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void setEpisodes(List<SelectableEpisode> episodes) {
        setItems(episodes);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_select_episode;
    }

    @Override
    protected void bindView(int position, View view) {
        final SelectableEpisode item = (SelectableEpisode) getItem(position);
        ((TextView) view.findViewById(R.id.select_episode_title)).setText(item.episode.getTitle());
        ((TextView) view.findViewById(R.id.select_episode_time)).setText(item.episode.formatTime());
        TextView state = view.findViewById(R.id.select_episode_state);
        CheckBox check = view.findViewById(R.id.select_episode_check);
        check.setOnCheckedChangeListener(null);
        if (item.status == 0) {
            state.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            check.setChecked(item.selected);
            check.setOnCheckedChangeListener((button, checked) -> {
                item.selected = checked;
                DownloadSelectFragment.getSelectListener(fragment).onSelectionChanged();
            });
        } else {
            check.setVisibility(View.GONE);
            state.setVisibility(View.VISIBLE);
            state.setText(item.status == 2 ? R.string.download_state_done : R.string.download_state_active);
        }
    }
}
