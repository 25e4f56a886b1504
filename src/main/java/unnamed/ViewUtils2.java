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

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void addView(ViewGroup parent, View view) {
        parent.addView(view);
    }

    /** Sets the margins of a view already added to its parent, in pixels. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static boolean isLandscape(int orientation) {
        return ViewUtils.isLandscape(orientation);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }
}
