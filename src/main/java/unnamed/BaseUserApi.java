package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import org.json.JSONObject;

/**
 * Puts a form (as JSON) to a user API path, off the main thread, while the loading dialog (if
 * any) shows: the reply goes through parseResult to onSuccess; an error reply goes to handleError
 * and is logged unless that handles it.
 */
public abstract class BaseUserApi extends CachedDataTask {
    private final String path;
    private final Object body;

    protected BaseUserApi(String path, Object body) {
        this.path = path;
        this.body = body;
    }

    protected Object parseResult(JSONObject jsonData) {
        return jsonData;
    }

    protected String getTag() {
        return getClass().getName();
    }

    /**
     * True when the error reply is handled here.
     */
    protected boolean handleError(HttpApiException e) {
        return false;
    }

    protected Class<? extends FbProgressDialogFragment> getLoadingDialogClass() {
        return null;
    }

    @Override
    protected Object request() throws ApiException {
        return new BaseApi(HostConfig.getBaseUrl() + path, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                return super.buildRequest().put(okhttp3.RequestBody.create(GsonProvider.toJson(body), mediaType));
            }

            @Override
            protected Object parseResult(JSONObject jsonData) {
                return BaseUserApi.this.parseResult(jsonData);
            }
        }.get();
    }

    @Override
    protected void onFailed(ApiException e) {
        if (!(e instanceof HttpApiException) || !handleError((HttpApiException) e)) {
            android.util.Log.w(getTag(), "request failed", e);
        }
    }

    @Override
    public void call(FbActivity activity) {
        if (getLoadingDialogClass() != null) {
            activity.dialogManager.showDialog(getLoadingDialogClass(), null);
        }
        super.call(activity);
    }

    @Override
    protected void onFinish() {
        if (getLoadingDialogClass() != null) {
            getActivity().dialogManager.dismissDialog(getLoadingDialogClass());
        }
    }
}
