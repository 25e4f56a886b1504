package unnamed;

import android.media.MediaPlayer;

/**
 * The one media player the question and solution screens share (solution audio), made on first
 * use.
 */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    private MediaPlayer player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    /**
     * Stops what is playing; the player can be used again.
     */
    public synchronized void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Frees the player; the next use makes a new one.
     */
    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
