/*
 * Stores an episode's handout as files/material/<kePrefix>/<episode id>.pdf in app storage.
 * isDownloaded checks that this file exists. download fetches it with the shared OkHttp client on
 * the io pool, writes it, and toasts the result on the main thread. open hands the same file to a
 * viewer through a FileProvider URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The handout (讲义) of an episode on this device: whether it is downloaded, downloading it, and
 * opening it.
 */
public class EpisodeDownloadState {
    private final String kePrefix;
    private final Episode episode;

    public EpisodeDownloadState(String kePrefix, Episode episode) {
        this.kePrefix = kePrefix;
        this.episode = episode;
    }

    File file() {
        // For example, prefix k and episode 12 give files/material/k/12.pdf.
        return new File(AppHolder.getInstance().getContext().getFilesDir(),
                "material/" + kePrefix + "/" + episode.getId() + ".pdf");
    }

    public boolean isDownloaded() {
        return file().isFile();
    }

    /** Fetches the handout in the background; a toast tells how it went. */
    public void download() {
        String url = ApiHostProvider.getHost() + "/android/" + kePrefix + "/episodes/" + episode.getId() + "/material";
        eye.b().execute(() -> {
            File target = file();
            boolean saved = false;
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute()) {
                // The body is written only for a successful response with a body, once the folder
                // exists or has been created.
                if (response.isSuccessful() && response.body() != null && (target.getParentFile().isDirectory() || target.getParentFile().mkdirs())) {
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Set only after both streams have closed without error.
                    saved = true;
                }
            } catch (Exception e) {
                // Any exception deletes the target, so a partly written file never counts as
                // downloaded.
                target.delete();
            }
            // The lambda below needs an effectively final copy of the result.
            boolean done = saved;
            // Toasts must run on the main thread, hence the hand-off.
            jse.a().execute(() -> ToastUtils.showShort(done ? "讲义已下载" : "讲义下载失败"));
        });
    }

    /** Opens the downloaded handout in a PDF viewer. */
    public void open(Context context) {
        // The authority is the package name plus ".materials". It has to match a FileProvider
        // declared for the app, or getUriForFile throws before the try.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context,
                context.getPackageName() + ".materials", file()), "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有可以打开讲义的应用");
        }
    }
}
