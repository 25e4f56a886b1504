/*
 * Sets how a window's status bar looks: content drawn under it, its background colour, and dark or
 * light icons. Most public methods are other names for one of three steps: setTranslucent,
 * setStatusBarColor, or the private setLightStatusBar reached through setLightMode or setDarkMode.
 * setStatusBar runs the first two in order. The system UI changes OR in or clear single bits of
 * the decor view's current flags, keeping any others already set.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for a window. The code calls the three steps under many names:
 * <ul>
 * <li>translucent: the content is laid out under the status bar (setTranslucent, setTransparent,
 * ...);</li>
 * <li>colour: the bar's background colour (setStatusBarColor, setColor);</li>
 * <li>light mode: dark icons and text for a light background (setLightMode, ...), and dark
 * mode, light icons for a dark background (setDarkMode, setStatusBarDarkMode).</li>
 * </ul>
 */
public final class StatusBarHelper {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private StatusBarHelper() {
    }

    public static void setTranslucent(Window window) {
        // The bar colour is ignored while FLAG_TRANSLUCENT_STATUS is set, and the window must draw
        // system bar backgrounds for it to apply, hence this pair of flag changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady when bars hide or show.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is ARGB, so 0 is fully transparent.
        window.setStatusBarColor(color);
    }

    public static void setLightMode(Window window) {
        setLightStatusBar(window, true);
    }

    public static void setDarkMode(Window window) {
        setLightStatusBar(window, false);
    }

    private static void setLightStatusBar(Window window, boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so below that both light and dark
        // mode do nothing.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only this one bit changes. For example, flags 0x500 (the two set by setTranslucent)
        // become 0x2500 when light, because the light bit is 0x2000. Clearing it gives back 0x500.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Translucent with a transparent bar.
     */
    public static void setStatusBar(Window window) {
        setTranslucent(window);
        // Colour 0 is transparent, so the content laid out under the bar by setTranslucent shows
        // through it.
        setStatusBarColor(window, 0);
    }

    public static void setTransparent(Window window) {
        setTranslucent(window);
    }

    public static void transparentStatusBar(Window window) {
        setTranslucent(window);
    }

    public static void makeTransparent(Window window) {
        setTranslucent(window);
    }

    public static void makeTranslucent(Window window) {
        setTranslucent(window);
    }

    public static void setupWindow(Window window) {
        setTranslucent(window);
    }

    public static void init(Window window) {
        setTranslucent(window);
    }

    public static void setFullScreen(Window window) {
        setTranslucent(window);
    }

    public static void layoutFullScreen(Window window) {
        setTranslucent(window);
    }

    public static void enableImmersive(Window window) {
        setTranslucent(window);
    }

    public static void applyImmersive(Window window) {
        setTranslucent(window);
    }

    public static void applyLayoutFlags(Window window) {
        setTranslucent(window);
    }

    public static void setColor(Window window, int color) {
        setStatusBarColor(window, color);
    }

    public static void setStatusBarLightMode(Window window) {
        setLightMode(window);
    }

    public static void setLightStatusBar(Window window) {
        setLightMode(window);
    }

    public static void setStatusBarTextDark(Window window) {
        setLightMode(window);
    }

    public static void setDarkText(Window window) {
        setLightMode(window);
    }

    public static void setDarkIcons(Window window) {
        setLightMode(window);
    }

    public static void applyStyle(Window window) {
        setLightMode(window);
    }

    public static void applyImmersiveStyle(Window window) {
        setLightMode(window);
    }

    public static void applyStatusBarTextStyle(Window window) {
        setLightMode(window);
    }

    public static void setStatusBarDarkMode(Window window) {
        setDarkMode(window);
    }
}
