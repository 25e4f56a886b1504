/*
 * Keeps one ExoPlayer and the source it holds. play reuses the player, loads a new media item only
 * when the path changes, applies the stored speed, seeks, plays and restarts the progress loop.
 * Listeners added before the player exists are kept and attached when it is built. release tears
 * everything down, including the listeners, the progress listener and the attached activity, so
 * callers must register again afterwards.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one audio player (ExoPlayer): plays an address from a position at a speed, and tells its
 * progress every 50 ms while it plays. The player is made on the first play and released with
 * {@link #release()}.
 */
public class AudioPlayerManager {

    public interface ProgressListener {
        void onProgress(long currentPositionMs, long bufferedPositionMs);
    }

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Remembered so they can be attached to a player built later; addListener does not check for
     * duplicates.
     */
    private final List<Player.Listener> listeners = new ArrayList<>();
    private Activity activity;
    private ExoPlayer player;
    private String currentSource;
    private float speed = 1f;
    private ProgressListener progressListener;

    /**
     * The progress report is conditional but the reschedule is not, so the loop keeps running
     * every 50 ms while paused until release removes it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && progressListener != null) {
                progressListener.onProgress(player.getCurrentPosition(), player.getBufferedPosition());
            }
            handler.postDelayed(this, 50);
        }
    };

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
        if (player != null) {
            player.addListener(listener);
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public void play(String path, long positionMs) {
        if (player == null) {
            // The builder uses the attached activity if there is one, else the application
            // context.
            player = new ExoPlayer.Builder(activity != null ? activity : AppContext.get()).build();
            for (Player.Listener listener : listeners) {
                player.addListener(listener);
            }
        }
        // With the same path, the media item is kept and re-prepared only if the player went idle,
        // as after a stop or an error. Otherwise only the speed and position change.
        if (!path.equals(currentSource)) {
            currentSource = path;
            player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlaybackSpeed(speed);
        player.seekTo(positionMs);
        player.play();
        // Removing before posting keeps a single loop, however many times play is called.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        // Gives C.TIME_UNSET when no player exists, the same value ExoPlayer gives for an unknown
        // duration.
        return player == null ? C.TIME_UNSET : player.getDuration();
    }

    public void setSpeed(float speed) {
        // Stored so that a player built later, or a later play, uses it.
        this.speed = speed;
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        currentSource = null;
        listeners.clear();
        progressListener = null;
        activity = null;
    }
}
