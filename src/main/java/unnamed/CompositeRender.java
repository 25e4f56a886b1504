/*
 * Stacks the views of the added child renders vertically in one LinearLayout, in the order they
 * were added, and skips children that give no view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Blocks shown one under another as one block; nothing when none of them shows anything. */
public class CompositeRender extends SolutionItemRender {
    protected final Activity activity;
    protected final List<SolutionItemRender> renders = new ArrayList<>();

    public CompositeRender(Activity activity) {
        this.activity = activity;
    }

    public void add(SolutionItemRender render) {
        renders.add(render);
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (SolutionItemRender render : renders) {
            View view = render.getView();
            if (view != null) {
                layout.addView(view);
            }
        }
        // Returning null when no child gave a view lets the composite show nothing, just as its
        // empty children do.
        return layout.getChildCount() == 0 ? null : layout;
    }
}
