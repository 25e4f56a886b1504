/*
 * Each setter looks the view up again under root with findViewById and returns this, so calls can
 * chain. No views are cached between calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up the views of one root by id to set their listeners, visibility, images and texts.
 */
public class ViewHolderHelper {

    private final View root;

    public ViewHolderHelper(View root) {
        this.root = root;
    }

    public ViewHolderHelper setOnClickListener(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolderHelper setVisibility(int id, int visibility) {
        root.findViewById(id).setVisibility(visibility);
        return this;
    }

    /**
     * Unchecked cast: a view that is not an ImageView throws ClassCastException, and a missing id
     * throws NullPointerException. setText does the same with TextView.
     */
    public ViewHolderHelper setImageResource(int id, int resId) {
        ((ImageView) root.findViewById(id)).setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setText(int id, CharSequence text) {
        ((TextView) root.findViewById(id)).setText(text);
        return this;
    }

    /**
     * Null when no view under root has the id.
     */
    public View findView(int id) {
        return root.findViewById(id);
    }
}
