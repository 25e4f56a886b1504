package com.vallenix.android.truman.engine;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.truman.data.MediaInfo;
import com.vallenix.truman.engine.Callback;
import com.vallenix.truman.engine.CoreDispatcher;
import com.vallenix.truman.engine.OfflinePlay;
import com.vallenix.truman.engine.StorageCallback;

/**
 * Plays an episode's replay on the replay engine (OfflinePlay): the engine reads the episode's
 * meta through the storage callback, reports the media's length when opened and keeps the play
 * position; its events come back on the main thread to the listener.
 */
public class ReplayEngine extends BaseEngine {

    /**
     * Told when the media is open (its length in seconds) and when a seek is done.
     */
    public interface Listener {
        void onMediaOpened(int durationSeconds);

        void onSeekDone();
    }

    private final OfflinePlay play = new OfflinePlay();
    private Listener listener;
    private boolean playing;
    private float speed = 1f;
    private int durationSeconds = -1;

    public ReplayEngine(long episodeId, EpisodeMeta episodeMeta, String from) {
        Callback callback = new Callback(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (released) {
                    return;
                }
                if (msg.what == com.vallenix.truman.engine.Callback.CALLBACK_ON_RUN_ASYNC) {
                    play.invokeAsync((Long) msg.obj);
                } else if (msg.what == com.vallenix.truman.engine.Callback.CALLBACK_ON_MEDIA_INFO) {
                    durationSeconds = ((MediaInfo) msg.obj).getDuration() / 1000;
                    if (listener != null) {
                        listener.onMediaOpened(durationSeconds);
                    }
                } else if (msg.what == com.vallenix.truman.engine.Callback.CALLBACK_ON_SYNC_MEDIA && listener != null) {
                    listener.onSeekDone();
                }
            }
        });
        play.init(new CoreDispatcher(callback));
        play.registerCallback(callback);
        play.registerStorageCallback(new StorageCallback((int) episodeId, episodeMeta, from));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the replay the ticket names; below zero when it can't be opened.
     */
    public int openMedia(Ticket ticket) {
        return play.openMedia(ticket);
    }

    public void play() {
        playing = true;
        play.play();
    }

    @Override
    public void pause() {
        playing = false;
        play.pause();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seek(int seconds) {
        play.seek(seconds);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        play.setSpeed(speed);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * The play position in whole seconds.
     */
    public int getPlayProgress() {
        return play.getPlayProgress();
    }

    /**
     * The media's length in seconds, -1 before it is open.
     */
    public int getDuration() {
        return durationSeconds;
    }

    @Override
    public void release() {
        super.release();
        playing = false;
        play.closeMedia();
        play.dispose();
    }
}
