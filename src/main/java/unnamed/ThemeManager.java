package unnamed;

/**
 * Holds the app's {@link ThemePlugin}, the day or night theme.
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
