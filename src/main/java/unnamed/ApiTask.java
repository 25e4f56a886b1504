package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request run for a screen (see BaseApiTask); cancel drops its answer.
 */
public abstract class ApiTask<F, R> extends BaseApiTask<R> {

    protected void onFail(ApiException e) {
    }

    @Override
    protected void onFailure(ApiException e) {
        onFail(e);
    }

    public void execute(FbActivity activity) {
        start(activity);
    }
}
