package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.api.AbstractApi;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET of the lecture API whose form goes in the query; the reply text becomes the result in
 * decodeResponse. apiName names the API in the logs. syncCall sends it on the calling thread; call
 * sends it in the background for a screen (a BaseApiTask), then onSuccess or onFailure, and
 * onFinish, run on the main thread while the screen lives.
 */
public abstract class TextResponseApi extends AbstractApi<ApiForm, Object> {

    protected TextResponseApi(String url, ApiForm form) {
        super(url, form);
    }

    protected String apiName() {
        return getClass().getName();
    }

    @Override
    protected Request.Builder buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (form != null) {
            form.addTo(builder);
        }
        return new Request.Builder().url(builder.build());
    }

    protected void onSuccess(Object result) {
    }

    protected void onFailure(ApiException e) {
        AppUtils.logError(apiName(), e);
    }

    protected void onFinish() {
    }

    public void call(final FbActivity activity) {
        new BaseApiTask() {
            @Override
            protected Object request() throws ApiException {
                try {
                    return syncCall(activity);
                } catch (Exception e) {
                    throw new ApiException(apiName() + ": " + e.getMessage(), e);
                }
            }

            @Override
            protected void onSuccess(Object result) {
                TextResponseApi.this.onSuccess(result);
            }

            @Override
            protected void onFailure(ApiException e) {
                TextResponseApi.this.onFailure(e);
            }

            @Override
            protected void onFinish() {
                TextResponseApi.this.onFinish();
            }
        }.start(activity);
    }
}
