package unnamed;

/**
 * Hears the share bar's share control.
 */
public interface ShareBarListener {
    void onShare();
}
