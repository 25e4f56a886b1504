package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate of the screens that load a course's data themselves (the home screens).
 */
public class UniActivityDelegate extends ActivityDelegate {

    public UniActivityDelegate(FbActivity activity) {
        super(activity);
    }
}
