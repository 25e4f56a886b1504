package unnamed;

/**
 * Playback events of an {@link AudioPlayer}; progress and duration are in milliseconds.
 */
public interface AudioPlayerListener {

    void onStart();

    void onProgress(int duration, int progress);

    void onComplete();

    void onStop();

    void onError(Throwable e);
}
