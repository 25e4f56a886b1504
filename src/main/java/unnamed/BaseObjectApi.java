package unnamed;

import android.content.Context;

import com.vallenix.android.common.activity.FbActivity;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A lecture API request a screen starts: execute (or call) sends it in the background, as a
 * BaseApiTask; the reply (a JSON object whose "code", when given, is 1 on success; another code
 * fails as an HttpApiException with that code) becomes the result in parse, then onSuccess
 * or onFail, and last onFinish, run on the main thread while the screen lives. onFail gives an
 * HTTP error first to handleError, and what that does not handle to onError.
 */
public abstract class BaseObjectApi<T> {
    protected final String url;
    private final RequestMethod method;
    private String body;
    private Context context;

    protected BaseObjectApi(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected void setBody(String json) {
        body = json;
    }

    protected Object parse(JSONObject json) {
        return json;
    }

    /**
     * Names the request in the log.
     */
    protected String getCacheKey() {
        return getClass().getName();
    }

    protected void onSuccess(T result) {
    }

    protected void onFail(ApiException e) {
        if (!(e instanceof HttpApiException) || !handleError((HttpApiException) e)) {
            onError(e);
        }
    }

    protected boolean handleError(HttpApiException e) {
        return false;
    }

    protected void onError(ApiException e) {
        AppUtils.logError(getCacheKey(), e);
    }

    protected void onFinish() {
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    private T request() throws ApiException {
        RequestBody requestBody = body == null ? (method == RequestMethod.GET ? null : RequestBody.create(new byte[0]))
                : RequestBody.create(body, MediaType.get("application/json; charset=utf-8"));
        Request request = new Request.Builder().url(url).method(method.name(), requestBody).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            String raw = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new HttpApiException(response.code(), url + ": " + response.code() + " " + raw);
            }
            JSONObject json = new JSONObject(raw);
            if (json.optInt("code", 1) != 1) {
                throw new HttpApiException(json.optInt("code"), url + ": " + json.optString("msg"));
            }
            return (T) parse(json);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiException(url + ": " + e.getMessage(), e);
        }
    }

    public void call(FbActivity activity) {
        execute(activity);
    }

    public void execute(final FbActivity activity) {
        context = activity;
        new BaseApiTask() {
            @Override
            protected Object request() throws ApiException {
                return BaseObjectApi.this.request();
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onSuccess(Object result) {
                BaseObjectApi.this.onSuccess((T) result);
            }

            @Override
            protected void onFailure(ApiException e) {
                onFail(e);
            }

            @Override
            protected void onFinish() {
                BaseObjectApi.this.onFinish();
            }
        }.start(activity);
    }
}
