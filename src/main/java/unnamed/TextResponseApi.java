package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.api.AbstractApi;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET of the lecture API whose form goes in the query; the reply text becomes the result in
 * decodeResponse. apiName names the API in the logs. syncCall sends it on the calling thread; call
 * sends it in the background for a screen, then onSuccess or onFailure, and onFinish, run on the
 * main thread while the screen lives.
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
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                ApiException error = null;
                try {
                    result = syncCall(activity);
                } catch (Exception e) {
                    error = new ApiException(apiName() + ": " + e.getMessage(), e);
                }
                final Object finalResult = result;
                final ApiException finalError = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && activity.isActivityDestroyed()) {
                            return;
                        }
                        if (finalError == null) {
                            onSuccess(finalResult);
                        } else {
                            onFailure(finalError);
                        }
                        onFinish();
                    }
                });
            }
        });
    }
}
