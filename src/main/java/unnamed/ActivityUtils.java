package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The screen that shows a view, or null.
 */
public final class ActivityUtils {

    /**
     * A new account is signed in: the home screen opens and the sign-up closes.
     */
    public static void afterRegister(Activity activity) {
        LoginHelper.onLoginSuccess(activity);
    }

    public static Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
