package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import org.apache.http.HttpResponse;

/**
 * A request of the signed-in user to an account API path, off the main thread while its progress
 * dialog (if any) shows: with a form, the form is put as JSON; without one, the path is read.
 * parseResponse sees the reply's status; a refused reply goes to handleError and is logged unless
 * that handles it.
 */
public abstract class BaseAuthApi extends CachedDataTask<Void> {
    private final String path;
    private final Object form;

    protected BaseAuthApi(String path, Object form) {
        this.path = path;
        this.form = form;
    }

    protected abstract Object parseResponse(HttpResponse response);

    protected String getTag() {
        return getClass().getName();
    }

    /**
     * True when the refused reply is handled here.
     */
    protected boolean handleError(HttpApiException e) {
        return false;
    }

    protected Class<? extends FbProgressDialogFragment> getDialogClass() {
        return null;
    }

    protected Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
        return getDialogClass();
    }

    protected void onRequestStart() {
    }

    public void execute(FbActivity activity) {
        onRequestStart();
        if (getProgressDialogClass() != null) {
            activity.dialogManager.showDialog(getProgressDialogClass(), null);
        }
        call(activity);
    }

    public void start(FbActivity activity) {
        execute(activity);
    }

    @Override
    protected Void request() throws ApiException {
        final Object body = form;
        new BaseApi(HostConfig.getBaseUrl() + path, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                okhttp3.Request.Builder builder = super.buildRequest();
                if (body == null) {
                    return builder;
                }
                String json = body instanceof BaseData ? ((BaseData) body).writeJson() : GsonProvider.toJson(body);
                return builder.put(okhttp3.RequestBody.create(json, mediaType));
            }

            @Override
            public Object parse(String rawData) {
                return rawData;
            }

            @Override
            protected void handleResponse(HttpResponse response, Object result) {
                parseResponse(response);
            }
        }.get();
        return null;
    }

    @Override
    protected void onFailed(ApiException e) {
        if (!(e instanceof HttpApiException) || !handleError((HttpApiException) e)) {
            onFail(e);
        }
    }

    /**
     * An error that handleError did not handle.
     */
    protected void onFail(ApiException e) {
        android.util.Log.w(getTag(), "request failed", e);
    }

    @Override
    protected void onFinish() {
        if (getProgressDialogClass() != null && getActivity() != null) {
            getActivity().dialogManager.dismissDialog(getProgressDialogClass());
        }
    }
}
