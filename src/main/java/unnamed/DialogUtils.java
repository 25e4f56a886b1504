/*
 * Gives a dialog's window a transparent background and a full-screen size, and sets whether a
 * touch outside the dialog cancels it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Makes a dialog's window cover the screen with a clear background.
 */
public class DialogUtils {
    public static void configure(Activity activity, Dialog dialog, boolean cancelOnTouchOutside) {
        Window window = dialog.getWindow();
        // A dialog without a window skips the background and sizing but still gets the
        // outside-touch setting.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
