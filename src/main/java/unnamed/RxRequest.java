package unnamed;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request run as a stream when subscribed, and a plain GET of a URL.
 */
public class RxRequest {
    public static <T> vre<T> create(Callable<T> call) {
        return vre.w(emitter -> {
            T value = call.call();
            if (value != null) {
                emitter.onNext(value);
            }
            emitter.onComplete();
        });
    }

    /**
     * GETs the URL; the body is decoded as the type unless it is Void.
     */
    public static <T> T execute(String url, Object form, Class<T> type, boolean cached) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (type == Void.class || response.body() == null) {
                return null;
            }
            return new com.google.gson.Gson().fromJson(response.body().string(), type);
        }
    }
}
