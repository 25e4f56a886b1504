package com.vallenix.android.module.video.play.page.mp4;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.mp4.PlayerPresenter;

import java.util.List;

import unnamed.PageContext;
import unnamed.PlayerProvider;

/**
 * The mp4 player's presenter as the pages built on Mp4ActivityZ see it: the system media player of
 * refact/mp4's PlayerPresenter, with its position and duration in ms (progressHelper), the bar it
 * moves (progressView), the player it can pause and the page told of a pause.
 */
public class Mp4PlayerPresenter extends PlayerPresenter {
    /** The page: told when the player is paused for it. */
    public interface PlayerView extends PlayerPresenter.PlayerCallback {
        void onPaused();
    }

    /** The player as a page's presenter pauses it. */
    public interface Player {
        void pause();
    }

    /** The bar showing the position, both in ms. */
    public interface ProgressView {
        void updateProgress(int positionMs, int durationMs);
    }

    /** The last position and duration, in ms. */
    public static class ProgressHelper {
        private int duration;
        private int position;

        public void update(int duration, int position) {
            this.duration = duration;
            this.position = position;
        }

        public int getDuration() {
            return duration;
        }

        public int getPosition() {
            return position;
        }
    }

    public final FbActivity activity;
    public final PageContext pageContext;
    public final PlayerView playerView;
    public final Player player;
    public final Episode episode;
    public final List<MediaMeta> medias;
    public final ProgressHelper progressHelper = new ProgressHelper();
    public final ProgressView progressView;
    public boolean userSeeking;

    public Mp4PlayerPresenter(FbActivity activity, PageContext pageContext, PlayerView playerView, Player player,
            PlayerProvider playerProvider, Episode episode, List<MediaMeta> medias) {
        super(activity, playerProvider.playerContext, playerView, playerProvider.overlayView,
                playerProvider.playbackView, playerProvider.episodeId);
        this.activity = activity;
        this.pageContext = pageContext;
        this.playerView = playerView;
        this.player = player;
        this.episode = episode;
        this.medias = medias;
        this.progressView = (position, duration) ->
                playerProvider.playbackView.onProgressChanged(position / 1000, duration / 1000);
    }

    @Override
    protected void onProgressChanged(int durationMs, int positionMs) {
        progressHelper.update(durationMs, positionMs);
        super.onProgressChanged(durationMs, positionMs);
    }

    @Override
    public void onSeekStart() {
        userSeeking = true;
        super.onSeekStart();
    }

    @Override
    public void onSeekEnd() {
        userSeeking = false;
        super.onSeekEnd();
    }

    /** The page is gone: the player is released with it (see release). */
    public void onDestroy() {
    }

    @Override
    public void release() {
        super.release();
        onDestroy();
    }
}
