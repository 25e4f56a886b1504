package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The screen that the replay's room activities (lotteries, questions) show on.
 */
public class ActivityListener {
    public final FbActivity activity;

    public ActivityListener(FbActivity activity) {
        this.activity = activity;
    }
}
