package unnamed;

/**
 * Decides whether a solution's audio may start now.
 */
public interface AudioDelegate {
    boolean isPlayable();
}
