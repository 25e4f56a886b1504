/*
 * Adds a divider between the children of the view that CompositeRender creates, and treats that
 * view as a LinearLayout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/** Blocks shown one under another with a divider between them. */
public class DividerRender extends CompositeRender {
    private final Drawable divider;

    public DividerRender(Activity activity, Drawable divider) {
        super(activity);
        this.divider = divider;
    }

    @Override
    protected View createView() {
        View view = super.createView();
        // A null view from the parent is passed on unchanged. The casts require the parent's view
        // to be a LinearLayout.
        if (view != null) {
            ((LinearLayout) view).setDividerDrawable(divider);
            ((LinearLayout) view).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        return view;
    }
}
