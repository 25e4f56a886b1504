package unnamed;

/**
 * A view or screen that re-colours itself for the current theme.
 */
public interface Themeable {
    void applyTheme();

    /**
     * Whether the view follows theme changes.
     */
    default boolean isThemeEnabled() {
        return true;
    }

    /**
     * Whether the view's screen is still shown, so that re-theming it is worth doing.
     */
    default boolean isAlive() {
        return true;
    }
}
