package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.EpisodeCommentStat;
import com.vallenix.truman.ui.adapter.EpisodeListItemView;
import com.vallenix.truman.ui.adapter.HandoutsClickListener;
import com.vallenix.truman.ui.adapter.MenuClickListener;


/**
 * Episode rows under header rows (mode 1: coming live, 2: replays): title, teacher, time, rating
 * and comments (which open the comment list), the downloaded mark from statusProvider, and the
 * menu button (given the episode id) when menus are enabled. Header rows take no clicks.
 */
public class EpisodeAdapter extends BaseListAdapter<Episode> {
    public int mode;
    public boolean menuEnabled = true;
    public boolean episodeMenuEnabled = true;
    public DownloadStatusProvider statusProvider;
    public EpisodeActionListener menuListener;

    public EpisodeAdapter(Context context) {
        this(context, 2);
    }

    public EpisodeAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public Episode getItem(int position) {
        Object item = super.getItem(position);
        return item instanceof Episode ? (Episode) item : null;
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= getHeaderCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public void clearHeaders() {
        while (getHeaderCount() > 0) {
            removeHeader((View) super.getItem(0));
        }
    }

    public void removeHeaderView(View header) {
        removeHeader(header);
    }

    public void insertHeader(int index, View header) {
        addHeader(index, header);
    }

    public void clearItems() {
        clear();
    }

    public void addItem(Episode episode) {
        getItems().add(episode);
    }

    public void removeItem(Episode episode) {
        getItems().remove(episode);
    }

    /**
     * The handouts tab of an episode with handouts: download them, or once on the device, open
     * them.
     */
    private void bindHandouts(EpisodeListItemView itemView, int position, Episode episode) {
        if (episode.getMaterialId() == null || mode == 1) {
            itemView.handoutsTab.setVisibility(View.GONE);
            return;
        }
        itemView.handoutsTab.setVisibility(View.VISIBLE);
        try {
            MaterialDownloadManager manager = MaterialDownloadManager.getInstance();
            boolean downloaded = manager.isMaterialExist(episode.getId(), episode.getMaterialId());
            itemView.handoutsStatusView.setText(downloaded ? com.vallenix.android.zhaojiao.R.string.episode_handouts_browse
                    : com.vallenix.android.zhaojiao.R.string.episode_handouts_download);
            itemView.handoutsTab.setOnClickListener(new HandoutsClickListener(itemView, downloaded, menuListener, position,
                    manager.getMaterialFilePath(episode.getId(), episode.getMaterialId()), episode));
        } catch (MaterialFileException e) {
            itemView.handoutsTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new EpisodeListItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        EpisodeListItemView itemView = (EpisodeListItemView) view;
        final Episode episode = getItem(position);
        itemView.titleView.setText(episode.getTitle());
        itemView.teacherNameView.setText(episode.getTeacher() == null ? "" : episode.getTeacher().getName());
        itemView.timeView.setText(episode.formatTime());
        EpisodeCommentStat stat = episode.getCommentStat();
        itemView.scoreInfoGroup.setVisibility(stat == null || stat.getCount() == 0 ? View.GONE : View.VISIBLE);
        if (stat != null) {
            itemView.scoreBar.setScore(stat.getAvgScore() / 2);
            itemView.scoreTextView.setText(String.format("%.1f", stat.getAvgScore()));
            itemView.commentNumView.setText(String.valueOf(stat.getCount()));
        }
        itemView.commentTab.setVisibility(stat == null || mode == 1 ? View.GONE : View.VISIBLE);
        itemView.commentTab.setOnClickListener(v -> ActivityNavigator2.startActivity(context,
                new Intent().setClassName(context, "com.vallenix.truman.activity.EpisodeCommentListActivity")
                        .putExtra("baseEpisode", episode).putExtra("comment.able", true), true));
        bindHandouts(itemView, position, episode);
        itemView.downloadedStatusView.setVisibility(mode == 2 && statusProvider != null
                && statusProvider.getStatus(episode.getId()) == 2 ? View.VISIBLE : View.GONE);
        itemView.menuIcon.setVisibility(menuEnabled && episodeMenuEnabled ? View.VISIBLE : View.GONE);
        itemView.menuIcon.setTag(episode.getId());
        itemView.menuIcon.setOnClickListener(new MenuClickListener(itemView, menuListener));
    }
}
