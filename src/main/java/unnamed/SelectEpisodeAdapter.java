/*
 * Fills the download panel's list with one EpisodeDownloadItemView per SelectableEpisode passed to
 * setEpisodes. bindView runs for fresh and recycled views alike and rewrites the title, the time,
 * and then either the size with a check box or a state label. The fragment's selection listener is
 * attached as the last step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.fragment.DownloadSelectFragment;
import com.vallenix.truman.ui.adapter.EpisodeDownloadItemView;

import java.util.List;

/**
 * The download panel's rows: an episode with its size and a check box, or its download state when
 * it is already downloaded or downloading. Checking tells the panel.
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
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new EpisodeDownloadItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        EpisodeDownloadItemView itemView = (EpisodeDownloadItemView) view;
        SelectableEpisode item = (SelectableEpisode) getItem(position);
        // The listener is detached while the row is rebound, so nothing set below reaches the
        // fragment, and it is reattached at the end.
        itemView.setStatusListener(null);
        itemView.downloadItem = item;
        itemView.titleView.setText(item.episode.getTitle());
        itemView.timeView.setText(item.episode.formatTime());
        // Status 0 is not downloaded and gets a checkable row. Status 2 shows the done label, and
        // any other non-zero status shows the active label.
        if (item.status == 0) {
            itemView.sizeView.setText(android.text.format.Formatter.formatShortFileSize(context,
                    item.episode.getOfflineSizeBytes()));
            itemView.checkBox.setVisibility(View.VISIBLE);
            itemView.setChecked(item.selected, false);
            itemView.setOnClickListener(itemView.itemClickListener);
        } else {
            itemView.sizeView.setText(item.status == 2 ? R.string.download_state_done : R.string.download_state_active);
            itemView.checkBox.setVisibility(View.GONE);
            // Rows are recycled, so a row that was checkable must drop its click listener once its
            // episode is downloading or done.
            itemView.setOnClickListener(null);
        }
        itemView.setStatusListener(DownloadSelectFragment.getSelectListener(fragment));
    }
}
