package unnamed;

import android.view.View;

/**
 * Checks on views.
 */
public class ViewUtil {

    /**
     * True when the view's content cannot scroll further up (a list showing its first row whole).
     */
    public static boolean isScrolledToTop(View view) {
        return !view.canScrollVertically(-1);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
