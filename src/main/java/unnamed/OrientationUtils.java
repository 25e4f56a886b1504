package unnamed;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View and orientation helpers of the player's bars.
 */
public class OrientationUtils {
    public static View inflate(ViewGroup parent, int layout, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attach);
    }

    public static void addView(ViewGroup parent, View view) {
        parent.addView(view);
    }

    public static boolean isLandscape(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
