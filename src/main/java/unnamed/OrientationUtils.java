/*
 * Static wrappers for inflating, adding, showing and sizing views and fixing an activity's
 * orientation; NotePresenter uses setSize to resize its note container during a drag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View and orientation helpers of the player's bars.
 */
public class OrientationUtils {
    /**
     * With attach true the inflater adds the view to parent and returns parent, not the new view.
     */
    public static View inflate(ViewGroup parent, int layout, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attach);
    }

    public static void addView(ViewGroup parent, View view) {
        parent.addView(view);
    }

    public static boolean isLandscape(int orientation) {
        return ViewUtils.isLandscape(orientation);
    }

    /**
     * Never attaches; parent only supplies the root's layout params.
     */
    public static View inflate(Context context, int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public static void setVisible(View view, boolean visible) {
        // Hidden views are GONE, so they take no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isLandscape(android.content.res.Resources resources) {
        return ViewUtils.isLandscapeScreen(resources);
    }

    public static void requestLandscape(android.app.Activity activity) {
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void requestPortrait(android.app.Activity activity) {
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setSize(View view, int width, int height) {
        // The view must already have layout params; setLayoutParams then asks for a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
