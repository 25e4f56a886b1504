package unnamed;

/**
 * The player screen as its parts see it: its orientation (a Configuration orientation) and the
 * requests to turn it.
 */
public interface PlayerContext {
    int getOrientation();

    void requestPortrait();

    void requestLandscape();
}
