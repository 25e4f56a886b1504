/*
 * Fetches one handout to a fixed path. A blocking EpisodeMaterialUrlApi call on key gives the
 * file's URL. OkHttp then streams the body into a ".part" file, which is renamed onto the target
 * only after the whole body is written. download blocks and throws on any failure, so it belongs
 * on a background thread such as the manager's executor.
 */
package unnamed;

import com.vallenix.truman.api.EpisodeMaterialUrlApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a handout: asks the server for its file's address by key, then writes the file to
 * path (over an old one when overwrite).
 */
public class MaterialDownloadTask {
    private final String key;
    private final String path;
    private final boolean overwrite;

    public MaterialDownloadTask(String key, String path, boolean overwrite, Object listener) {
        this.key = key;
        this.path = path;
        this.overwrite = overwrite;
    }

    public void download() throws Exception {
        File file = new File(path);
        // An existing file is kept unless overwrite is set; in that case nothing is fetched.
        if (file.isFile() && !overwrite) {
            return;
        }
        EpisodeMaterialUrlApi.ApiResult result = (EpisodeMaterialUrlApi.ApiResult) new EpisodeMaterialUrlApi(key).syncCall(null);
        Request request = new Request.Builder().url(result.getData().getUrl()).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            // A failed status or a missing body throws with the key and the status code, for
            // example "m3: 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(key + ": " + response.code());
            }
            // Writing to a side file means a half-written download never sits at path, where
            // isMaterialExist would count it.
            File partial = new File(path + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks. read returns -1 at the end of the stream, which ends the
                // loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Deletes the partial file before rethrowing, so no partial data is left next to
                // the target.
                partial.delete();
                throw e;
            }
            // renameTo reports failure by returning false rather than by throwing, so its result
            // is checked here.
            if (!partial.renameTo(file)) {
                partial.delete();
                throw new IOException("cannot write " + path);
            }
        }
    }
}
