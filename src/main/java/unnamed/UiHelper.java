package unnamed;

import android.app.Activity;

/**
 * Helps a screen with its views; the screen made it for itself.
 */
public class UiHelper {
    protected final Activity activity;

    public UiHelper(Activity activity) {
        this.activity = activity;
    }
}
