package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity behind a view's or a dialog's context.
 */
public final class ContextUtils {

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The dialog's activity, or its own context when it has none. */
    public static Context contextOf(Dialog dialog) {
        Activity activity = findActivity(dialog.getContext());
        return activity != null ? activity : dialog.getContext();
    }
}
