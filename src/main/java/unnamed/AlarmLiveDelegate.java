package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate of the live lecture's reminder screen.
 */
public class AlarmLiveDelegate extends ActivityDelegate {
    public AlarmLiveDelegate(FbActivity activity) {
        super(activity);
    }
}
