package unnamed;

/**
 * Hears the shared audio player (MediaPlayControl): started (from the beginning or resumed),
 * prepared (with the position it starts at), completed, buffered, seeks, an error, paused.
 */
public interface MediaPlayerListener {
    void onStart(boolean fromStart);

    void onPrepared(int position);

    void onCompletion();

    void onBufferUpdate(int percent);

    void onSeekComplete();

    void onSeekStart();

    void onError();

    void onPause();
}
