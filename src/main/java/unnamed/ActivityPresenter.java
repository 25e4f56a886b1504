package unnamed;

import android.app.Activity;

/**
 * The presenter of a screen (NoBackActivity.createPresenter).
 */
public class ActivityPresenter extends UiHelper {

    public ActivityPresenter(Activity activity) {
        super(activity);
    }
}
