package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/** Puts the blocks of a solution into its page, one under another; blocks that show nothing are left out. */
public final class SolutionRenderUtils {

    private SolutionRenderUtils() {
    }

    public static void addRenders(LinearLayout container, List<SolutionItemRender> renders) {
        for (SolutionItemRender render : renders) {
            View view = render.getView();
            if (view != null) {
                container.addView(view);
            }
        }
    }
}
