package unnamed;

import android.app.Activity;

/**
 * The presenter of a screen that needs nothing of its own.
 */
public class DefaultActivityPresenter extends ActivityPresenter {

    public DefaultActivityPresenter(Activity activity) {
        super(activity);
    }
}
