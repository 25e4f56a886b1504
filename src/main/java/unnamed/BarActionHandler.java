package unnamed;

/**
 * The player's toolbar as the bars use it: shown and hidden with them, and its menu opened from
 * the top bar.
 */
public interface BarActionHandler {
    void setBarVisible(boolean visible);

    void onMoreAction();
}
