package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Keeps a bar clear of the status bar: the status space is as tall as the status bar, the side
 * spaces stay empty.
 */
public class BarInsetsHelper {

    public static void adjust(Context context, View statusBarSpace, View leftSpace, View rightSpace) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarSpace.getLayoutParams().height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        statusBarSpace.requestLayout();
    }
}
