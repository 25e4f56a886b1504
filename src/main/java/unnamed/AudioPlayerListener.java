package unnamed;

/**
 * Hears the audio player's controls: play, pause and a seek to a position (0..1; done: the user
 * let go).
 */
public interface AudioPlayerListener {
    void onPlay();

    void onPause();

    void onSeek(float position, boolean done);
}
