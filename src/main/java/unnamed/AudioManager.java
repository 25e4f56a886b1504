/*
 * A process-wide single player. play releases any previous MediaPlayer, records the param,
 * notifies listeners, and starts playback only after asynchronous preparation. pause halts
 * playback and reports the position and duration before the pause event. Other code reads the
 * playing state through getPlayingParam and isPlaying, as the article list does.
 */
package unnamed;

import android.media.MediaPlayer;

import com.vallenix.android.business.moment.bean.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * The member article audio player: plays one article's audio at a time and tells its listeners
 * what is set, started, paused and how far it is.
 */
public class AudioManager {

    public interface Listener {
        void onAudioParamSet(AudioParam param);

        void onAudioStart(Audio audio);

        void onAudioPause(Audio audio);

        void onAudioProgress(int currentTime, int duration);
    }

    private static final AudioManager INSTANCE = new AudioManager();
    private final List<Listener> listeners = new ArrayList<>();
    private AudioParam playingParam;
    private MediaPlayer player;

    public static AudioManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        // Duplicates are ignored, so a listener added twice is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The audio set last, playing or paused; null before any. */
    public AudioParam getPlayingParam() {
        return playingParam;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Plays the param's audio from position (ms); the one playing before stops. */
    public void play(AudioParam param, int position) {
        release();
        playingParam = param;
        // Listeners are iterated over a copy, so a callback may add or remove listeners.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAudioParamSet(param);
        }
        player = new MediaPlayer();
        // The seek and start happen only once preparation finishes, so the start event fires then
        // and not when play returns.
        player.setOnPreparedListener(mp -> {
            mp.seekTo(position);
            mp.start();
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onAudioStart(param.audioInfo);
            }
        });
        // On completion it goes through pause, so listeners get a final progress report and a
        // pause event.
        player.setOnCompletionListener(mp -> pause());
        try {
            player.setDataSource(param.audioInfo.getUrl());
            player.prepareAsync();
        } catch (Exception e) {
            release();
            pause();
            playingParam = null;
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (playingParam != null) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onAudioProgress(player == null ? 0 : player.getCurrentPosition(), playingParam.audioInfo.getDuration());
                listener.onAudioPause(playingParam.audioInfo);
            }
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
