package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate a course screen gets by default.
 */
public class DefaultActivityDelegate extends SupportDelegate {

    public DefaultActivityDelegate(FbActivity activity) {
        super(activity);
    }
}
