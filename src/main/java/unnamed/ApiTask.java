package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request run for a screen (see BaseApiTask); cancel drops its answer.
 */
public abstract class ApiTask extends BaseApiTask {
    public void execute(FbActivity activity) {
        start(activity);
    }
}
