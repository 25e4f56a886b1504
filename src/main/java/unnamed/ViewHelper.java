package unnamed;

import android.view.View;

/**
 * Sets listeners on the views of one inflated layout, found by id.
 */
public class ViewHelper {
    private final View root;

    public ViewHelper(View root) {
        this.root = root;
    }

    public ViewHelper setClickListener(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
        return this;
    }
}
