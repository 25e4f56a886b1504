package unnamed;

import android.view.View;

/**
 * Sets up the views under a root by their ids.
 */
public class ViewBinder {
    private final View root;

    public ViewBinder(View root) {
        this.root = root;
    }

    /** Shows or hides (gone) a view. */
    public ViewBinder setVisible(int id, boolean visible) {
        root.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets a view's click listener. */
    public ViewBinder setOnClickListener(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
        return this;
    }
}
