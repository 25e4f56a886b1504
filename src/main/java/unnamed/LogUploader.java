package unnamed;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the room engine's log (VideoLogger's lines) to the address the engine names, on the
 * calling thread. Tells whether the server took it.
 */
public class LogUploader {

    public static boolean upload(String url) {
        if (url == null || !url.startsWith("http")) {
            return false;
        }
        String body = String.join("\n", VideoLogger.lines());
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(body, MediaType.parse("text/plain"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
