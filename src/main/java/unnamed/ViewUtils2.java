package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout changes on views already added to their parent.
 */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Sets the view's top margin, in pixels. */
    public static void w(View view, int topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }
}
