package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A request of the account screens to the course app's server, off the main thread: send builds
 * and sends it on the calling thread (the reply body, or an HttpApiException with the refused
 * status). onHttpError tells a refused status to the screen and is true when it did; other errors
 * go to onError. execute runs it for a screen.
 */
abstract class AccountRequest<T> extends CachedDataTask<T> {

    /**
     * Sends the request to path (with its query) by method, with no body.
     */
    static String send(final String method, String path) throws ApiException {
        return (String) new BaseApi(HostConfig.getBaseUrl() + path, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                okhttp3.Request.Builder builder = super.buildRequest();
                return method.equals("GET") || method.equals("HEAD") ? builder.method(method, null)
                        : builder.method(method, okhttp3.RequestBody.create(new byte[0], null));
            }

            @Override
            public Object parse(String rawData) {
                return rawData;
            }
        }.get();
    }

    protected boolean onHttpError(int statusCode) {
        return false;
    }

    protected boolean onHttpError(HttpApiException e) {
        return onHttpError(e.statusCode);
    }

    protected void onError(ApiException e) {
        AppUtils.logError(this, e);
    }

    protected void onApiError(ApiException e) {
        onError(e);
    }

    /**
     * The progress dialog that shows while the request runs, or null.
     */
    protected Class<? extends com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment> getProgressDialogClass() {
        return null;
    }

    @Override
    public void call(FbActivity activity) {
        if (getProgressDialogClass() != null) {
            activity.dialogManager.showDialog(getProgressDialogClass(), null);
        }
        super.call(activity);
    }

    @Override
    protected void onFinish() {
        if (getProgressDialogClass() != null && getActivity() != null) {
            getActivity().dialogManager.dismissDialog(getProgressDialogClass());
        }
    }

    @Override
    protected final boolean onHttpStatusException(HttpApiException exception) {
        return onHttpError(exception);
    }

    @Override
    protected void onFailed(ApiException e) {
        onApiError(e);
    }

    public void execute(FbActivity activity) {
        call(activity);
    }

    static String query(String value) {
        return android.net.Uri.encode(value);
    }
}
