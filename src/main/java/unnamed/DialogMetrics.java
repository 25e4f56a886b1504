package unnamed;

import android.content.res.Resources;

/**
 * Sizes of the dialogs: the height of the top line above a dialog's content, 24dp.
 */
public class DialogMetrics {
    public static final int topHeight = Math.round(24 * Resources.getSystem().getDisplayMetrics().density);
}
