/*
 * Works in doInBackground by writing the bytes to a ".part" file beside the keynote path, and
 * renames it only when the task was not cancelled. onPostExecute then either marks the keynote
 * ready on the activity or offers a reload.
 */
package unnamed;

import android.os.Message;

import com.vallenix.pdfrender.AsyncTask;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.api.EpisodeKeynoteUrlApi;
import com.vallenix.truman.data.KeynoteMeta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Brings the player's keynote (a PDF) onto the device: asks for its address, downloads it while
 * telling the percentage (message 25, then 26), and then tells the screen that it is ready or that
 * it may be reloaded. A keynote already on the device is used as it is.
 */
public class KeynoteLoadTask extends AsyncTask<Void, Void, Boolean> {
    private final VideoActivity activity;
    private final int episodeId;
    /**
     * Set only when a download is tried, so it stays null when the file was already on the device.
     */
    private String url;

    public KeynoteLoadTask(VideoActivity activity) {
        this.activity = activity;
        // The episode id is read once here, so the task keeps the episode it was made for.
        this.episodeId = activity.episodeId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            File file = new File(PathResolver.getKeynotePath(episodeId));
            // An existing file is taken as complete, and no request is made.
            if (file.exists()) {
                return true;
            }
            EpisodeKeynoteUrlApi.ApiResult result = (EpisodeKeynoteUrlApi.ApiResult)
                    new EpisodeKeynoteUrlApi(episodeId).syncCall(null);
            url = result.getData().getUrl();
            // A file at the keynote path is reused by the check above, so partial bytes go to this
            // ".part" file instead.
            File part = new File(file.getPath() + ".part");
            Request request = new Request.Builder().url(url).build();
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return false;
                }
                // contentLength is -1 when the length is unknown, and the total > 0 check below
                // then sends no percentages.
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0 && !isCancelled(); ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            Message message = activity.handler.obtainMessage(25);
                            // For example, done 4096 of total 8192 gives 4096 * 100 / 8192 = 50.
                            // done is a long, so done * 100 does not overflow for large files.
                            message.getData().putInt("keynote.download.progress", (int) (done * 100 / total));
                            message.sendToTarget();
                        }
                    }
                }
            }
            // Sent once the streams are closed, and also when the loop stopped because of a
            // cancel.
            activity.handler.sendEmptyMessage(26);
            // A cancel or a failed rename reports the keynote as not loaded.
            return !isCancelled() && part.renameTo(file);
        } catch (Exception e) {
            // Any exception, from the address request or from I/O, is logged and reported as not
            // loaded.
            AppUtils.logError("KeynoteLoadTask", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        // Once the activity is destroyed, its screen is left alone.
        if (activity.destroyed) {
            return;
        }
        if (loaded) {
            // An existing meta is kept. A new one records this episode and the fetched url, which
            // is null when the file was already present.
            if (activity.keynoteMeta == null) {
                activity.keynoteMeta = new KeynoteMeta(episodeId, url);
            }
            activity.sendKeynoteReady();
        } else {
            activity.showRefreshKeynote();
        }
    }
}
