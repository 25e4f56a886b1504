package unnamed;

import android.view.View;

/**
 * Shows or hides a view.
 */
public class ViewStateHelper {

    public static void apply(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
