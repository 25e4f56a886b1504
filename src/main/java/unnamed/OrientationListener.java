package unnamed;

/**
 * Told when the player turns between portrait and landscape (a Configuration orientation).
 */
public interface OrientationListener {
    void onOrientationChanged(int newState);
}
