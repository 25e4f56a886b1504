package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/** The scrolling page a solution's text views are shown in. */
public final class UbbViewFactory {

    private UbbViewFactory() {
    }

    /** The nearest scroll view around the view; null when it is not in one (yet). */
    public static ScrollView getScrollView(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            }
        }
        return null;
    }

    public static ScrollView createScrollView(View view) {
        return getScrollView(view);
    }
}
