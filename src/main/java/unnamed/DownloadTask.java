/*
 * Runs on an executor thread as one episode's download. It marks itself running, broadcasts a
 * start, prepares the episode's folder and loads the episode meta if the bean had none. It then
 * asks the chunk url API for every chunk index. Each chunk is streamed to a .part file and renamed
 * into place, with broadcasts of the bytes done and the speed. Cancellation is checked between
 * buffers. Once it gets past the first cancel check, the task ends in state 3, and a task that was
 * not cancelled reports to DownloadTaskManager.finished with whether every chunk was kept.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.vallenix.truman.api.EpisodeChunkUrlApi;
import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.table.EpisodeDownloadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One episode's download: asks the server for the urls of its media chunks and stores each chunk
 * under PathResolver's folder, telling its progress. state: 1 waiting, 2 running, 3 ended.
 */
public class DownloadTask implements Runnable {
    public final int episodeId;
    /**
     * volatile because the download thread writes it while other code may read it through this
     * public field.
     */
    public volatile int state = 1;
    /**
     * Set from outside; checked before starting, between buffers and at the end.
     */
    volatile boolean cancelled;
    private EpisodeMeta meta;

    public DownloadTask(EpisodeDownloadBean bean) {
        this.episodeId = bean.getEpisodeId();
        this.meta = bean.getMetaObj();
    }

    @Override
    public void run() {
        // A task cancelled while it waits returns before the try, so it keeps state 1 and never
        // calls finished.
        if (cancelled) {
            return;
        }
        state = 2;
        DownloadTaskManager.send("action.download.start", episodeId, null);
        boolean success = false;
        try {
            PathResolver resolver = new PathResolver(episodeId);
            resolver.checkFiles();
            if (meta == null) {
                meta = loadMeta();
            }
            List<Integer> chunkIds = new ArrayList<>();
            // With no meta or a non-positive chunk count, the episode is treated as one chunk with
            // index 0. A count of 4 asks for chunks 0 to 3.
            int count = meta == null || meta.getRtpChunkCount() <= 0 ? 1 : meta.getRtpChunkCount();
            for (int i = 0; i < count; i++) {
                chunkIds.add(i);
            }
            EpisodeChunkUrlApi.ApiResult result = (EpisodeChunkUrlApi.ApiResult)
                    new EpisodeChunkUrlApi(0, episodeId, "offline", chunkIds).syncCall(null);
            long done = 0;
            // Speed is measured from this point across all chunks, so each broadcast gives the
            // average since the chunk downloads began.
            long start = SystemClock.elapsedRealtime();
            for (EpisodeChunkUrlApi.ChunkData chunk : result.getDatas()) {
                File file = resolver.chunkFile(chunk.getChunkId());
                // Bytes go to a .part file, so the chunk's own file appears only after the whole
                // chunk has been written and renamed.
                File part = new File(file.getPath() + ".part");
                try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(new Request.Builder().url(chunk.getUrl()).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("chunk " + chunk.getChunkId() + ": " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            // Returning here still runs the finally block, which sets state 3 but
                            // skips finished because the task is cancelled.
                            if (cancelled) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            // At least 1 ms so that the division never meets zero. For example,
                            // 512000 bytes after 1000 ms gives 512000 bytes per second.
                            long ms = Math.max(1, SystemClock.elapsedRealtime() - start);
                            DownloadTaskManager.send("action.download.progress", episodeId, new Intent()
                                    .putExtra("key.episode.download.downloadedBytes", done)
                                    .putExtra("key.episode.download.speed", done * 1000f / ms));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new java.io.IOException("can't keep " + file);
                }
            }
            // Success only when every chunk was kept and no cancel arrived in the meantime.
            success = !cancelled;
        } catch (Exception e) {
            // Any failure, including a non-2xx reply or a failed rename, ends here with success
            // still false.
            e.printStackTrace();
        } finally {
            state = 3;
            if (!cancelled) {
                DownloadTaskManager.getInstance().finished(this, success);
            }
        }
    }

    /**
     * The episode's meta (length, chunks), kept with its download for the replay's engine, which
     * gets the text as the server gave it.
     */
    private EpisodeMeta loadMeta() throws Exception {
        // The reply's "data" object is returned as text, so that the same text can be parsed and
        // also stored as the original meta.
        String text = (String) new TextResponseApi(ApiUrl.episodeMetaUrl(episodeId), ApiForm.DEFAULT) {
            @Override
            protected Object decodeResponse(String response) throws DecodeResponseException {
                try {
                    return new org.json.JSONObject(response).getJSONObject("data").toString();
                } catch (org.json.JSONException e) {
                    throw new DecodeResponseException("meta of " + episodeId, e);
                }
            }
        }.syncCall(null);
        EpisodeMeta loaded = EpisodeMeta.valueOf(text);
        loaded.setOriginalMeta(text);
        com.j256.ormlite.dao.RuntimeExceptionDao<EpisodeDownloadBean, ?> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        // If the episode's download row is not found, the loaded meta is still returned but not
        // stored.
        EpisodeDownloadBean bean = DaoHelper.queryEpisode(dao, episodeId);
        if (bean != null) {
            bean.setMeta(loaded);
            dao.update(bean);
        }
        return loaded;
    }
}
