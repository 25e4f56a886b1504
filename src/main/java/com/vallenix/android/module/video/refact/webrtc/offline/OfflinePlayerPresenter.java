package com.vallenix.android.module.video.refact.webrtc.offline;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.ReplayEngine;

import unnamed.Consumer;
import unnamed.ReplayProgressHelper;

/**
 * Plays an episode's replay on the replay engine: opens it with the ticket, plays once it is
 * open, reports the position every half second to the bottom bar and the view, ends at the end,
 * and keeps where the user left off.
 */
public class OfflinePlayerPresenter extends PlayerPresenter implements ReplayEngine.Listener {

    /**
     * The play position and the replay's length, in seconds.
     */
    public interface ProgressListener {
        void onProgress(int position, int duration);
    }

    /** The seek bar's drag, shown over the video while it lasts. */
    public interface SeekListener {
        void onSeekPreview(long total, long curr, boolean forward);

        void onSeekFinished();
    }

    private final FbActivity activity;
    private final ReplayEngine engine;
    private final int playType;
    private final Callback callback;
    private final PlayerView playerView;
    private final OfflineBarPresenter.PresenterCallback bar;
    private final Episode episode;
    private final Consumer<Integer> seekConsumer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;
    private final Runnable tick = this::tick;

    public OfflinePlayerPresenter(FbActivity activity, ReplayEngine engine, int playType, Callback callback,
                                  PlayerView playerView, OfflineBarPresenter.PresenterCallback bar, String kePrefix,
                                  long bizId, int bizType, Episode episode, Consumer<Integer> seekConsumer) {
        this.activity = activity;
        this.engine = engine;
        this.playType = playType;
        this.callback = callback;
        this.playerView = playerView;
        this.bar = bar;
        this.episode = episode;
        this.seekConsumer = seekConsumer;
        engine.setListener(this);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Opens the replay the ticket names; the screen is told when it can't be.
     */
    public void setTicket(Ticket ticket) {
        if (ticket == null) {
            return;
        }
        callback.onLoading();
        if (engine.openMedia(ticket) < 0) {
            callback.onEnterRoomFailed();
        }
    }

    @Override
    public void onMediaOpened(int durationSeconds) {
        report();
        play();
        callback.onReplayReady();
    }

    @Override
    public void onSeekDone() {
        report();
    }

    private void tick() {
        handler.removeCallbacks(tick);
        if (!engine.isPlaying() || engine.isRelease()) {
            return;
        }
        report();
        if (engine.getDuration() > 0 && engine.getPlayProgress() >= engine.getDuration()) {
            pause();
            callback.onReplayEnd();
            return;
        }
        handler.postDelayed(tick, 500);
    }

    private void report() {
        int position = engine.getPlayProgress();
        int duration = engine.getDuration();
        bar.onSeekChanged(position, duration);
        bar.onProgressChanged(duration > 0 ? position * 1f / duration : 0);
        if (progressListener != null) {
            progressListener.onProgress(position, duration);
        }
    }

    public void play() {
        engine.play();
        playerView.setPlaying(true);
        bar.onPlayerStateChanged(1, playType);
        handler.post(tick);
    }

    public void pause() {
        engine.pause();
        handler.removeCallbacks(tick);
        playerView.setPlaying(false);
        bar.onPlayerStateChanged(2, playType);
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public void togglePlay() {
        if (engine.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * No position reports while the user drags the progress; the seek at its end brings them back.
     */
    public void onSeekStart() {
        handler.removeCallbacks(tick);
    }

    public void onUserSeeking() {
        onSeekStart();
    }

    public void seekTo(int seconds) {
        engine.seek(seconds);
        if (seekConsumer != null) {
            seekConsumer.accept(seconds);
        }
        handler.post(tick);
    }

    /**
     * A position to go back to lies inside the replay.
     */
    public boolean canResume(int position) {
        return position > 0 && position < engine.getDuration();
    }

    public float getSpeed() {
        return engine.getSpeed();
    }

    public void setSpeed(float speed) {
        engine.setSpeed(speed);
    }

    /**
     * The play position in milliseconds.
     */
    public long getCurrentTime() {
        return engine.getPlayProgress() * 1000L;
    }

    public void onProgressClick() {
        togglePlay();
    }

    /**
     * The replay goes on on the cast screen: it pauses here.
     */
    public void onScreenCast() {
        pause();
    }

    public void onFinish(Activity activity) {
        handler.removeCallbacks(tick);
        if (engine.getDuration() > 0) {
            int position = engine.getPlayProgress();
            ReplayProgressHelper.save(episode, position >= engine.getDuration() ? 0 : position);
        }
    }
}
