package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar height, and moving a view's content below the status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed,
     * so a bar drawn under a transparent status bar keeps its content below it.
     */
    public static void fitStatusBar(View view) {
        int height = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
