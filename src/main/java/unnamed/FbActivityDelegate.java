package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate of the app's screens.
 */
public class FbActivityDelegate extends BaseDelegate {

    public FbActivityDelegate(FbActivity activity) {
        super(activity);
    }
}
