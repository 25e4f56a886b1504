package unnamed;

import android.content.Context;

import com.vallenix.android.common.activity.FbActivity;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to the lecture API in the background; execute(screen) then calls onSuccess
 * with the reply's "data" (read as T by readData, null by default) or onError, on the main thread.
 */
public abstract class PostApi<T> {
    private final String url;
    private final String json;
    private Context context;

    protected PostApi(String url, String json) {
        this.url = url;
        this.json = json;
    }

    protected abstract String getApiName();

    protected T readData(JSONObject reply) {
        return null;
    }

    protected void onSuccess(T data) {
    }

    protected void onError(ApiException e) {
        AppUtils.logError(getApiName(), e);
    }

    public Context getContext() {
        return context;
    }

    public void execute(final FbActivity activity) {
        context = activity;
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                ApiException error = null;
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
                try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error = new HttpApiException(response.code(), getApiName() + ": " + response.code() + " " + body);
                    } else {
                        JSONObject reply = new JSONObject(body);
                        if (reply.optInt("code", 1) != 1) {
                            error = new ApiException(getApiName() + ": " + reply.optString("msg"));
                        } else {
                            data = readData(reply);
                        }
                    }
                } catch (Exception e) {
                    error = new ApiException(getApiName() + ": " + e.getMessage(), e);
                }
                final T result = data;
                final ApiException failure = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && activity.isActivityDestroyed()) {
                            return;
                        }
                        if (failure == null) {
                            onSuccess(result);
                        } else {
                            onError(failure);
                        }
                    }
                });
            }
        });
    }
}
