/*
 * Shows and hides the top bar, bottom bar and toolbar together, and tells the subtitle and the
 * mark list when it does. Shown bars hide themselves after five seconds, but only if the player
 * was playing when they were shown. The barsShown flag, not the views, decides what a tap does.
 * The top bar's button handlers reach the player through topBar.playerPresenter.
 */
package com.vallenix.android.module.video.refact.common;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;

import unnamed.BarActionHandler;
import unnamed.OfflineVideoBarView;
import unnamed.OrientationListener;
import unnamed.PlayerStatusListener;
import unnamed.ProgressBarView;
import unnamed.SubtitleComponent;
import unnamed.VideoPlayerPresenter;

/**
 * The player's bars (top bar, bottom bar, toolbar): shown by a tap and hidden again five seconds
 * later while the replay plays; the top bar's buttons close the screen, open the menu, and play
 * or replay.
 */
public class VideoBarPresenter {

    /** The top bar: its title, laid out for the orientation. */
    public interface TopBarView extends OrientationListener {
        void setTitle(String title);
    }

    /** A bar that is shown and hidden with the others. */
    public interface BarView {
        boolean isVisible();

        void setVisibility(int visibility);
    }

    /** The bottom bar as the player updates it. */
    public interface BottomBar {
        void setBarVisible(boolean visible);
    }

    /** The course and episode the bars' events are logged with. */
    public static class CourseInfo {
        private final String courseId;
        private final long episodeId;

        /**
         * The course id is the episode's course prefix.
         */
        CourseInfo(String courseId, long episodeId) {
            this.courseId = courseId;
            this.episodeId = episodeId;
        }

        public String getCourseId() {
            return courseId;
        }

        public long getEpisodeId() {
            return episodeId;
        }
    }

    /**
     * How long shown bars stay up during playback before autoHide hides them.
     */
    private static final long AUTO_HIDE_MS = 5000;

    protected final FbActivity activity;
    protected final String page;
    protected final CourseInfo courseInfo;
    protected final PlayerStatusListener statusListener;
    protected final OfflineVideoBarView topBar;
    protected final ProgressBarView bottomBar;
    protected final BarActionHandler toolbar;
    protected final SubtitleComponent subtitle;
    protected final MarkListComponent markList;
    /**
     * Posts on the main looper, so autoHide always touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel the pending hide that postDelayed
     * scheduled.
     */
    private final Runnable autoHide = this::hideBars;
    private boolean barsShown;

    public VideoBarPresenter(FbActivity activity, VideoPlayerPresenter player, Episode episode,
                             PlayerStatusListener statusListener, OfflineVideoBarView topBar, ProgressBarView bottomBar,
                             BarActionHandler toolbar, SubtitleComponent subtitle, MarkListComponent markList) {
        this.activity = activity;
        // Only a BaseActivity has a page id; any other activity leaves page null.
        this.page = activity instanceof com.vallenix.android.base.activity.BaseActivity
                ? ((com.vallenix.android.base.activity.BaseActivity) activity).getPageId() : null;
        this.courseInfo = new CourseInfo(episode.getKePrefix(), episode.getId());
        this.statusListener = statusListener;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.markList = markList;
    }

    /**
     * Hides the mark list whenever the bars appear. Any pending hide is cancelled, so each call
     * restarts the five seconds. While paused, no hide is posted and the bars stay up until
     * toggled.
     */
    public void showBars() {
        barsShown = true;
        setBars(true);
        markList.hide();
        handler.removeCallbacks(autoHide);
        if (statusListener.isPlaying()) {
            handler.postDelayed(autoHide, AUTO_HIDE_MS);
        }
    }

    /**
     * Cancels a pending hide first, so a hide posted earlier cannot fire after the bars are shown
     * again.
     */
    public void hideBars() {
        barsShown = false;
        handler.removeCallbacks(autoHide);
        setBars(false);
    }

    private void setBars(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomBar.setBarVisible(visible);
        toolbar.setBarVisible(visible);
        // Tells the subtitle whether the bars are shown.
        subtitle.onBarsChanged(visible);
    }

    /**
     * Decides from barsShown rather than the views' visibility, so a tap always does the opposite
     * of the last show or hide.
     */
    public void toggleBars() {
        if (barsShown) {
            hideBars();
        } else {
            showBars();
        }
    }

    public boolean isBarsShown() {
        return barsShown;
    }

    public void onCloseClick() {
        activity.finish();
    }

    public void onMoreClick() {
        toolbar.onMoreAction();
    }

    public void onPlaybackClick() {
        topBar.playerPresenter.togglePlay();
    }

    /**
     * Always seeks to 0, and calls play only when the player is not already playing, so a playing
     * video just jumps back to the start.
     */
    public void onReplayClick() {
        topBar.playerPresenter.seekTo(0);
        if (!topBar.playerPresenter.isPlaying()) {
            topBar.playerPresenter.play();
        }
    }
}
