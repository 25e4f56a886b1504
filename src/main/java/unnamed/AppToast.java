/*
 * Wraps Android's Toast.makeText so screens build a toast from a string resource id.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts.
 */
public class AppToast {

    public static Toast makeText(Context context, int textId, int duration) {
        return Toast.makeText(context, textId, duration);
    }
}
