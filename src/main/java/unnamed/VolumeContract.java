package unnamed;

/**
 * The player's sound volume: the view that shows it.
 */
public interface VolumeContract {
    interface Listener {
        void showVolume(int volume, int max);
    }
}
