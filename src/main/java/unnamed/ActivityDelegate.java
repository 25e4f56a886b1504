package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate of the course screens.
 */
public class ActivityDelegate extends FbActivityDelegate {

    public ActivityDelegate(FbActivity activity) {
        super(activity);
    }
}
