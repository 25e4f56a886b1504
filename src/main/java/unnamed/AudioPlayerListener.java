package unnamed;

/**
 * Playback events of an {@link AudioPlayer}; progress and duration are in milliseconds. A listener
 * of the audio player bar alone hears only its controls.
 */
public interface AudioPlayerListener {

    default void onStart() {
    }

    default void onProgress(int duration, int progress) {
    }

    default void onComplete() {
    }

    default void onStop() {
    }

    default void onError(Throwable e) {
    }

    /**
     * The audio player bar's controls: play, pause and a seek to a position (0..1; done: the user
     * let go).
     */
    default void onPlay() {
    }

    default void onPause() {
    }

    default void onSeek(float position, boolean done) {
    }
}
