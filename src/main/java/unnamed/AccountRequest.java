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

    protected void onError(ApiException e) {
        AppUtils.logError(this, e);
    }

    @Override
    protected final boolean onHttpStatusException(HttpApiException exception) {
        return onHttpError(exception.statusCode);
    }

    @Override
    protected void onFailed(ApiException e) {
        onError(e);
    }

    public void execute(FbActivity activity) {
        call(activity);
    }

    static String query(String value) {
        return android.net.Uri.encode(value);
    }
}
