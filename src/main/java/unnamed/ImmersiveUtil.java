package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Immersive windows: content under a transparent status bar (setImmersive and its other names),
 * the bar colour, the icon colour, and padding a view below the bar (fitStatusBar).
 */
public final class ImmersiveUtil {

    private ImmersiveUtil() {
    }

    public static void setImmersive(Window window) {
        StatusBarHelper.setTranslucent(window);
    }

    public static void enableImmersive(Window window) {
        setImmersive(window);
    }

    public static void apply(Window window) {
        setImmersive(window);
    }

    public static void setStatusBarColor(Window window, int color) {
        StatusBarHelper.setStatusBarColor(window, color);
    }

    /**
     * Dark icons and text, for a light background.
     */
    public static void setLightMode(Window window) {
        StatusBarHelper.setLightMode(window);
    }

    public static void useDarkStatusBarText(Window window) {
        setLightMode(window);
    }

    public static void useDarkStatusBarIcons(Window window) {
        setLightMode(window);
    }

    /**
     * Light icons and text, for a dark background.
     */
    public static void setDarkMode(Window window) {
        StatusBarHelper.setDarkMode(window);
    }

    public static void useLightStatusBarText(Window window) {
        setDarkMode(window);
    }

    public static void useLightStatusBarIcons(Window window) {
        setDarkMode(window);
    }

    public static void fitStatusBar(View view) {
        StatusBarUtils.fitStatusBar(view);
    }

    public static void addStatusBarPadding(View view) {
        fitStatusBar(view);
    }
}
