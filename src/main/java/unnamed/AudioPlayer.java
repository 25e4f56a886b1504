/*
 * Wraps a MediaPlayer that is made afresh on each start from the data source set beforehand.
 * Start, progress, completion and errors reach the listener through MediaPlayer callbacks and a
 * Runnable on the main looper. The progress loop runs only while playing, and completion, error,
 * stop and release each cancel it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio file or URL and reports start, progress (every 200 ms), completion, stop and
 * errors to its listener.
 */
public class AudioPlayer {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String dataSource;
    private AudioPlayerListener listener;

    /**
     * Reschedules itself every 200 ms only while playing, so it ends on its own once playback
     * stops. Progress is not reported until the duration is known, meaning above 0.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null && player.getDuration() > 0) {
                    listener.onProgress(player.getDuration(), player.getCurrentPosition());
                }
                handler.postDelayed(this, 200);
            }
        }
    };

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void start() {
        // Any earlier player and its progress loop are released first, so each start prepares the
        // current data source anew and plays from its beginning.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.onStart();
            }
            handler.post(progress);
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            if (listener != null) {
                listener.onComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            if (listener != null) {
                listener.onError(new IllegalStateException("playback error " + what + "/" + extra));
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(context, android.net.Uri.parse(dataSource));
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void stop() {
        handler.removeCallbacks(progress);
        // onStop is reported only when the player was playing; a paused player is left as it is.
        if (player != null && player.isPlaying()) {
            player.stop();
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
