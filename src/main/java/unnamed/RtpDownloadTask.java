/*
 * Gets the download URL of one chunk through a synchronous EpisodeChunkUrlApi call. It then
 * downloads the chunk with the shared OkHttp client into a ".part" file beside the target path and
 * renames that file into place. An HTTP error status goes to the listener's onHttpStatusError and
 * returns before any rename. Other exceptions are logged under the resource id. The finally block
 * removes the resource id from the manager's pendingKeys whether the run succeeded, failed or
 * returned early.
 */
package unnamed;

import com.vallenix.truman.api.EpisodeChunkUrlApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one media chunk of an episode that the player needs and keeps it at its path; an error
 * status goes to the listener. The chunk leaves the manager's pending keys in any case.
 */
public class RtpDownloadTask implements Runnable {
    protected final DownloadManager manager;
    protected final int episodeId;
    protected final int chunkIndex;
    private final String from;
    private final ChunkDownloadListener listener;
    private final String resourceId;

    public RtpDownloadTask(DownloadManager manager, int episodeId, int chunkIndex, String from,
                           ChunkDownloadListener listener, String resourceId) {
        this.manager = manager;
        this.episodeId = episodeId;
        this.chunkIndex = chunkIndex;
        this.from = from;
        this.listener = listener;
        this.resourceId = resourceId;
    }

    protected String path() {
        return PathResolver.getRtpPath(episodeId, chunkIndex);
    }

    @Override
    public void run() {
        try {
            // The request lists only this chunk's index, so the first entry of the reply is taken
            // as its URL. An empty reply list throws, and that lands in the catch.
            EpisodeChunkUrlApi.ApiResult result = (EpisodeChunkUrlApi.ApiResult) new EpisodeChunkUrlApi(0, episodeId,
                    from, Collections.singletonList(chunkIndex)).syncCall(null);
            File file = new File(path());
            // The body is copied into this sibling file first, so the chunk's own path only gets a
            // file through the rename after the whole body is written.
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            Request request = new Request.Builder().url(result.getDatas().get(0).getUrl()).build();
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    listener.onHttpStatusError(response.code());
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, and the loop stops on any count of zero or
                    // less.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            AppUtils.logError(resourceId, e);
        } finally {
            manager.pendingKeys.remove(resourceId);
        }
    }
}
