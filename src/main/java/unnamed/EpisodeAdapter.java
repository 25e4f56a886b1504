/*
 * Extends BaseListAdapter with two row kinds. Episode objects bind through newView and bindView
 * into EpisodeListItemView. EpisodeItem objects take a separate view type and are built in getView
 * as DownloadItemView. Header views sit at the front of the same item list, are disabled for
 * clicks, and are removed from position 0 by clearHeaders. Clicks on the download action,
 * handouts, menu and comment parts go to menuListener or start other screens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.EpisodeCommentStat;
import com.vallenix.truman.ui.adapter.DownloadItemView;
import com.vallenix.truman.ui.adapter.EpisodeListItemView;
import com.vallenix.truman.ui.adapter.HandoutsClickListener;
import com.vallenix.truman.ui.adapter.MenuClickListener;


/**
 * Episode rows under header rows (mode 1: coming live, 2: replays): title, teacher, time, rating
 * and comments (which open the comment list), the downloaded mark from statusProvider, and the
 * menu button (given the episode id) when menus are enabled. Header rows take no clicks.
 * The download lists give it EpisodeItems instead: a download row each, with its progress and
 * start/pause button, or its selection in edit mode.
 */
public class EpisodeAdapter extends BaseListAdapter<Object> {
    /**
     * Selects the row layout: 1 hides the handouts and comment tabs, and 2 allows the downloaded
     * mark.
     */
    public int mode;
    /**
     * The menu icon shows only when both menu flags are true.
     */
    public boolean menuEnabled = true;
    public boolean episodeMenuEnabled = true;
    /**
     * Asked for an episode's download status; status 2 shows the downloaded mark.
     */
    public DownloadStatusProvider statusProvider;
    public EpisodeActionListener menuListener;
    /**
     * In edit mode a download row shows its checkbox and hides its start/pause button.
     */
    public boolean editMode;

    public EpisodeAdapter(Context context) {
        // The one-argument constructor picks mode 2, as the listener constructor does.
        this(context, 2);
    }

    public EpisodeAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public EpisodeAdapter(Context context, EpisodeActionListener listener) {
        this(context, 2);
        this.menuListener = listener;
    }

    public void setEpisodes(java.util.Collection<EpisodeItem> episodes) {
        setItems(episodes);
    }

    public int getEpisodeCount() {
        return getDataCount();
    }

    /** The rows that edit mode can select: every download row. */
    public int getSelectableCount() {
        return getDataCount();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Download rows get type 1; headers and episodes keep the base class's type.
        return super.getItem(position) instanceof EpisodeItem ? 1 : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = super.getItem(position);
        if (!(item instanceof EpisodeItem)) {
            // Headers and Episode rows go through the base class, which calls newView and bindView
            // for episodes.
            return super.getView(position, convertView, parent);
        }
        // A recycled view is reused only when it is already a DownloadItemView.
        DownloadItemView view = convertView instanceof DownloadItemView ? (DownloadItemView) convertView
                : new DownloadItemView(context);
        bindDownload(view, (EpisodeItem) item);
        return view;
    }

    private void bindDownload(DownloadItemView view, final EpisodeItem item) {
        Episode episode = item.getEpisodeDetailObj();
        view.titleView.setText(episode == null ? "" : episode.getTitle());
        view.timeView.setText(episode == null ? "" : episode.formatTime());
        // An episode without details gives a total of 0, which shows progress as 0.
        long total = episode == null ? 0 : episode.getOfflineSizeBytes();
        boolean ended = item.getStatus() == 2;
        // A finished row shows the full size when known, otherwise the bytes counted so far.
        long bytes = ended && total > 0 ? total : item.downloadedBytes;
        view.sizeView.setText(android.text.format.Formatter.formatShortFileSize(context, bytes));
        view.downloadProgress.setVisibility(ended ? View.GONE : View.VISIBLE);
        view.downloadProgress.setMax(100);
        // With a 200 MB total and 50 MB downloaded, progress is 50 * 100 / 200 = 25. The value is
        // capped at 100 if the bytes exceed the total.
        view.downloadProgress.setProgress(total > 0 ? (int) Math.min(100, bytes * 100 / total) : 0);
        // Speed shows only for status 1, while the pause image also covers status 3.
        view.speedView.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        view.setSpeed(item.speed);
        view.selectImageView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        view.selectImageView.setImageResource(item.selected ? com.vallenix.android.zhaojiao.R.drawable.checkbox_checked
                : com.vallenix.android.zhaojiao.R.drawable.checkbox_normal);
        boolean running = item.getStatus() == 1 || item.getStatus() == 3;
        view.statusImage.setVisibility(editMode || ended ? View.GONE : View.VISIBLE);
        view.statusImage.setImageResource(running ? com.vallenix.android.zhaojiao.R.drawable.download_pause
                : com.vallenix.android.zhaojiao.R.drawable.download_start);
        // The click uses the status captured at bind time: a running row asks to pause, any other
        // asks to start. It does nothing without a listener.
        view.getActionView().setOnClickListener(v -> {
            if (menuListener == null) {
                return;
            }
            if (running) {
                menuListener.onPause(item.getEpisodeId());
            } else {
                menuListener.onStart(item.getEpisodeId());
            }
        });
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows occupy the first positions and cannot be clicked.
        return position >= getHeaderCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false while isEnabled returns false for some rows, or the list treats every row
        // as clickable.
        return false;
    }

    public void clearHeaders() {
        // Headers are at the front, so taking position 0 until none remain removes them all.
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
        // No handout id, or mode 1, hides the tab.
        if (episode.getMaterialId() == null || mode == 1) {
            itemView.handoutsTab.setVisibility(View.GONE);
            return;
        }
        itemView.handoutsTab.setVisibility(View.VISIBLE);
        try {
            MaterialDownloadManager manager = MaterialDownloadManager.getInstance();
            // The label and click behaviour depend on whether the handout file is already on the
            // device.
            boolean downloaded = manager.isMaterialExist(episode.getId(), episode.getMaterialId());
            itemView.handoutsStatusView.setText(downloaded ? com.vallenix.android.zhaojiao.R.string.episode_handouts_browse
                    : com.vallenix.android.zhaojiao.R.string.episode_handouts_download);
            itemView.handoutsTab.setOnClickListener(new HandoutsClickListener(itemView, downloaded, menuListener, position,
                    manager.getMaterialFilePath(episode.getId(), episode.getMaterialId()), episode));
        } catch (MaterialFileException e) {
            // If the material lookup fails, the tab is hidden rather than shown with a broken
            // action.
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
        // getItem here counts headers too, so position already points past them.
        final Episode episode = (Episode) getItem(position);
        itemView.titleView.setText(episode.getTitle());
        itemView.teacherNameView.setText(episode.getTeacher() == null ? "" : episode.getTeacher().getName());
        itemView.timeView.setText(episode.formatTime());
        EpisodeCommentStat stat = episode.getCommentStat();
        // Hides the score group when there are no comments or no stats.
        itemView.scoreInfoGroup.setVisibility(stat == null || stat.getCount() == 0 ? View.GONE : View.VISIBLE);
        if (stat != null) {
            // The ten-point average is shown as five stars; for example, 8.6 gives 4.3 stars while
            // the text reads "8.6".
            itemView.scoreBar.setScore(stat.getAvgScore() / 2);
            itemView.scoreTextView.setText(String.format("%.1f", stat.getAvgScore()));
            itemView.commentNumView.setText(String.valueOf(stat.getCount()));
        }
        itemView.commentTab.setVisibility(stat == null || mode == 1 ? View.GONE : View.VISIBLE);
        // Opens the comment list for this episode, with commenting allowed.
        itemView.commentTab.setOnClickListener(v -> ActivityNavigator.startActivity(context,
                new Intent().setClassName(context, "com.vallenix.truman.activity.EpisodeCommentListActivity")
                        .putExtra("baseEpisode", episode).putExtra("comment.able", true), true));
        bindHandouts(itemView, position, episode);
        // The downloaded mark appears only in mode 2, with a provider, when its status is 2.
        itemView.downloadedStatusView.setVisibility(mode == 2 && statusProvider != null
                && statusProvider.getStatus(episode.getId()) == 2 ? View.VISIBLE : View.GONE);
        itemView.menuIcon.setVisibility(menuEnabled && episodeMenuEnabled ? View.VISIBLE : View.GONE);
        // The episode id is stored as the icon's tag; MenuClickListener gets the row and the
        // listener.
        itemView.menuIcon.setTag(episode.getId());
        itemView.menuIcon.setOnClickListener(new MenuClickListener(itemView, menuListener));
    }
}
