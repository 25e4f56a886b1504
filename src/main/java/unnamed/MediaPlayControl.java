/*
 * Wraps one MediaPlayer that plays a single url at a time and reports to several listeners. load
 * releases the previous player and prepares the new url asynchronously. A start before preparation
 * only sets playWhenPrepared, and the prepared callback then starts playback. Until preparation
 * ends, seekTo does nothing and getDuration and getCurrentPosition return 0; release resets every
 * flag. Because load clears the listeners, listeners must be added after load.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One audio player shared by the solution audio rows of a screen: it holds one url at a time
 * (load), plays it once prepared, and tells its listeners.
 */
public class MediaPlayControl {
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    /**
     * start sets this and pause clears it, so the prepared callback knows whether to begin
     * playing.
     */
    private boolean playWhenPrepared;
    /**
     * True once playback has begun since load or the last completion. start uses it to tell
     * listeners whether this is a fresh start or a resume.
     */
    private boolean started;
    private int bufferPercentage;
    private final List<MediaPlayerListener> listeners = new ArrayList<>();

    public void addListener(MediaPlayerListener listener) {
        // Duplicates are ignored, so a row that is added again on rebind hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Whether the player holds this url.
     */
    public boolean isLoaded(String url) {
        // A null url never matches, even when nothing is loaded.
        return url != null && url.equals(this.url);
    }

    /**
     * Whether the player holds this url and it is ready to play or seek.
     */
    public boolean isCurrent(String url) {
        return isLoaded(url) && prepared;
    }

    /**
     * Drops the audio held and prepares this url; the listeners of the audio before are told it
     * paused and are dropped.
     */
    public void load(String url) {
        // Also clears the listeners of the previous audio, after telling them onPause.
        release();
        this.url = url;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Iterates over a copy, so a listener can add listeners from inside the callback
            // without a ConcurrentModificationException.
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPrepared(mp.getCurrentPosition());
            }
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferPercentage = percent;
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onBufferUpdate(percent);
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onSeekComplete();
            }
        });
        player.setOnCompletionListener(mp -> {
            started = false;
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onError();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A bad url or a bad player state reports onError at once. prepared stays false, so
            // start only records the wish to play.
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onError();
            }
        }
    }

    /**
     * Plays once prepared.
     */
    public void start() {
        playWhenPrepared = true;
        if (player == null || !prepared) {
            return;
        }
        // For example, the first start after load gives onStart(true) and a start after pause
        // gives onStart(false). Completion clears started, so the next start gives true again.
        boolean fromStart = !started;
        started = true;
        player.start();
        for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStart(fromStart);
        }
    }

    public void pause() {
        playWhenPrepared = false;
        // Only a prepared player that is playing gets paused, but listeners always hear onPause.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPause();
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /**
     * Lets go of the player (the screen is closing).
     */
    public void release() {
        if (player != null) {
            // Listeners hear onPause before they are dropped.
            for (MediaPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPause();
            }
            player.release();
        }
        listeners.clear();
        player = null;
        url = null;
        prepared = false;
        started = false;
        playWhenPrepared = false;
        bufferPercentage = 0;
    }
}
