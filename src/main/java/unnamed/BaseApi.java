package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.RequestAbortedException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request of the course app's JSON API: the reply body is a JSON object that parseResult turns
 * into the result, which handleResponse then sees with the reply's status (to cache it, say).
 * call sends it in the background; get sends it on the calling thread.
 */
public abstract class BaseApi<F, R> extends AbstractApi<Object, Object> {
    protected static final MediaType mediaType = k;

    protected BaseApi(String url, Object form) {
        super(url, form);
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        okhttp3.Request.Builder request = form instanceof BaseForm ? ((BaseForm) form).toRequest(url) : null;
        return request != null ? request : super.buildRequest();
    }

    /**
     * The screen that sent this request by call, or null.
     */
    protected android.app.Activity getActivity() {
        return caller instanceof android.app.Activity ? (android.app.Activity) caller : null;
    }

    protected String getTag() {
        return getClass().getName();
    }

    /**
     * The result of a reply body; by default the body as a JSON object given to parseResult.
     */
    public Object parse(String rawData) throws JSONException {
        return parseResult(new JSONObject(rawData));
    }

    protected Object parseResult(JSONObject jsonData) {
        return jsonData;
    }

    protected void handleResponse(HttpResponse response, Object result) {
    }

    @Override
    protected Object decodeResponse(String rawData) throws DecodeResponseException {
        try {
            return parse(rawData);
        } catch (JSONException e) {
            throw new DecodeResponseException("not JSON: " + url, e);
        }
    }

    /**
     * Sends the request on this thread and returns the result after handleResponse has seen it.
     */
    public Object get() throws NetworkException, ApiException {
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(buildRequest().build()).execute()) {
            ResponseBody body = response.body();
            String raw = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                HttpApiException error = new HttpApiException(response.code(), url + ": " + response.code() + " " + raw);
                error.response = new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message());
                for (String location : response.headers("Location")) {
                    error.response.addHeader("Location", location);
                }
                throw error;
            }
            Object result;
            try {
                result = decodeResponse(raw);
            } catch (DecodeResponseException e) {
                throw new ApiException(e.getMessage(), e);
            }
            handleResponse(new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message()), result);
            return result;
        } catch (InterruptedIOException e) {
            throw new NetworkException("interrupted: " + url, e);
        } catch (IOException e) {
            throw new NetworkException("no reply: " + url, e);
        }
    }

    @Override
    public Object syncCall(Object caller) throws RequestAbortedException, com.vallenix.android.network.exception.ApiException {
        try {
            return get();
        } catch (HttpApiException e) {
            throw new com.vallenix.android.network.exception.ApiException(e.getStatusCode(), e.getMessage());
        } catch (ApiException e) {
            throw new com.vallenix.android.network.exception.ApiException(e.getMessage(), e);
        }
    }

    /**
     * As get, with the result in the request's result type. The flag (whether the caller wants a
     * failure shown) asks for nothing here: failures are thrown to the caller.
     */
    @SuppressWarnings("unchecked")
    public R syncCall(Object caller, boolean showFailure) throws ApiException {
        return (R) get();
    }

    private volatile boolean cancelled;

    /**
     * Sends the request in the background; the result goes to handleResponse, then on the main
     * thread to onSuccess or onFailure and onFinish, unless cancel came first. caller is the screen
     * that asked, or null.
     */
    private Object caller;

    public void call(Object caller) {
        this.caller = caller;
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                ApiException error = null;
                try {
                    result = get();
                } catch (ApiException e) {
                    android.util.Log.w(getTag(), "request failed: " + url, e);
                    error = e;
                }
                final Object finalResult = result;
                final ApiException finalError = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        if (finalError == null) {
                            onSuccess((R) finalResult);
                        } else {
                            onFailure(finalError);
                        }
                        onFinish();
                    }
                });
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    protected void onSuccess(R result) {
    }

    protected void onFailure(ApiException e) {
    }

    protected void onFinish() {
    }
}
