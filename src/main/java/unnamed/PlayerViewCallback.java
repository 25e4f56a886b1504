package unnamed;

/**
 * The player screen's orientation, as its player views ask for it and change it.
 */
public interface PlayerViewCallback {
    int getOrientation();

    void setLandscape();

    void setPortrait();
}
