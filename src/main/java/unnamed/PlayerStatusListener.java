package unnamed;

/**
 * The player's playing state, set by the player and read by the bars and panels.
 */
public interface PlayerStatusListener {
    void onPlayingChanged(boolean playing);

    boolean isPlaying();
}
