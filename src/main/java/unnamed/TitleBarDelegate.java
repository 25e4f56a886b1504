package unnamed;

/**
 * Hears the menu button of a title bar.
 */
public interface TitleBarDelegate {
    void onMenuClick();
}
