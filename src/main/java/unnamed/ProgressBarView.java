package unnamed;

/**
 * A bar with the replay's progress, shown and hidden with the other bars.
 */
public interface ProgressBarView {
    void setBarVisible(boolean visible);
}
