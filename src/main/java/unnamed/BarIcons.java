package unnamed;

import android.widget.ImageView;

/**
 * The player bars' two-state icons: selected is the landscape (to go back to portrait) and the
 * full-screen state.
 */
public class BarIcons {
    public static class Switches {
        public static void renderOrientation(ImageView view, boolean landscape) {
            view.setSelected(landscape);
        }

        public static void renderFullScreen(ImageView view, boolean fullScreen) {
            view.setSelected(fullScreen);
        }
    }
}
