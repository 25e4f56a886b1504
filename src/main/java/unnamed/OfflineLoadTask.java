/*
 * Off the main thread it looks up the episode's download record and checks each chunk file; back
 * on the main thread it reports to the activity unless that activity is destroyed.
 */
package unnamed;

import com.vallenix.pdfrender.AsyncTask;
import com.vallenix.truman.activity.OfflinePlayActivity;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.table.EpisodeDownloadBean;

import java.io.File;

/**
 * Checks that a downloaded episode is whole on the device (its record, meta and media chunks), then
 * tells the replay screen to open it (message 100); otherwise the screen says it can't play.
 */
public class OfflineLoadTask extends AsyncTask<Void, Void, Boolean> {
    private final OfflinePlayActivity activity;
    private final int episodeId;

    public OfflineLoadTask(OfflinePlayActivity activity, byte unused) {
        this.activity = activity;
        this.episodeId = activity.episodeId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            EpisodeDownloadBean bean = DaoHelper.queryById(DaoHelper.getDao(EpisodeDownloadBean.class), episodeId);
            // A null record, a status other than STATUS_END, or no meta counts as not whole.
            if (bean == null || bean.getStatus() != EpisodeDownloadBean.STATUS_END || bean.getMetaObj() == null) {
                return false;
            }
            // At least one chunk is checked: a count of 0 checks chunk 0, a count of 3 checks
            // chunks 0, 1 and 2.
            int chunks = Math.max(1, bean.getMetaObj().getRtpChunkCount());
            for (int i = 0; i < chunks; i++) {
                if (!new File(PathResolver.getRtpPath(episodeId, i)).exists()) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException e) {
            AppUtils.logError("OfflineLoadTask", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean whole) {
        // The activity may be gone when the check ends; nothing is posted or shown then.
        if (activity.destroyed) {
            return;
        }
        if (whole) {
            activity.handler.sendEmptyMessage(100);
        } else {
            activity.dialogManager.showDialog(VideoActivity.InitFailDialog.class, null);
        }
    }
}
