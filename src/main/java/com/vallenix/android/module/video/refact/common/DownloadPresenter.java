/*
 * Drives the download button for the episode held in episodeHolder. It shows that episode's stored
 * download status, enqueues a download on request, and reacts to a download success broadcast. For
 * episodes of type 19 it first asks the user in a dialog to pick save-traffic or normal download,
 * while other types go straight to the queue. The view gets QUEUED as soon as a download is
 * enqueued and COMPLETED when the success action arrives.
 */
package com.vallenix.android.module.video.refact.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.taskqueue.request.Status;

import unnamed.DownloadContract;
import unnamed.EpisodeDownloadMetaStore;
import unnamed.EpisodeDownloader;
import unnamed.EventLogger;
import unnamed.FileSizeFormatter;
import unnamed.ToastUtils;
import unnamed.lm;
import unnamed.lt;
import unnamed.lv;
import unnamed.mi;

/**
 * 负责对某一集进行下载的Presenter，并支持忽略wifi情况下，强制下载改集。
 */
public class DownloadPresenter implements DownloadContract.Presenter, lm {
    private String courseKey;
    private FbActivity activity;
    private DownloadContract.View downloadView;
    private lt<Episode> episodeHolder;
    private BroadcastReceiver downloadReceiver;

    public DownloadPresenter(FbActivity activity, DownloadContract.View downloadView, lt<Episode> episodeHolder, String courseKey) {
        this.activity = activity;
        this.courseKey = courseKey;
        this.downloadView = downloadView;
        this.episodeHolder = episodeHolder;

        // The lambda rereads the stored status for the episode it is given and pushes that status
        // to the view.
        episodeHolder.a(activity, episode -> {
            showStatus(downloadView, courseKey, episode);
        });

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any intent with this action sets COMPLETED; the receiver reads no extras, so it
                // does not tell which episode finished.
                if ("action.download.success".equals(intent.getAction())) {
                    DownloadPresenter.this.downloadView.updateStatus(Status.COMPLETED);
                }
            }
        };
        IntentFilter intentfilter = new IntentFilter("action.download.success");
        mi.a(activity).a(downloadReceiver, intentfilter);
        activity.getLifecycle().a(this);
    }

    private void showStatus(DownloadContract.View downloadView, String courseKey, Episode episode) {
        Status status = queryDownloadStatus(courseKey, episode.getId());
        downloadView.updateStatus(status);
    }

    @lv(a = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Hands back to mi the same receiver object the constructor passed it, which is why the
        // receiver is kept in a field.
        mi.a(activity).a(downloadReceiver);
    }

    @Override
    public void download(final boolean ignoreMobile) {
        // With no episode held yet, nothing happens and no dialog or toast is shown.
        final Episode episode = episodeHolder.a();
        if (episode == null) {
            return;
        }
        if (episode.getType() == 19) {
            // Example: an offline size of 100 MB and a save-mode size of 20 MB give saveSize 80 MB
            // and saveRatio 80. When the save-mode size getter returns 0, the message falls back
            // to a fixed 80 and the buttons show no sizes.
            boolean saveMode = episode.getSaveModeOfflineSize() > 0;
            double saveSize = episode.getOfflineSizeBytes() - episode.getSaveModeOfflineSizeBytes();
            int saveRatio = (int) ((saveSize / (double) episode.getOfflineSizeBytes()) * 100);
            String message = "省流模式仅下载ppt和音频，预计节省" + (saveMode ? String.valueOf(saveRatio) : "80") + "%的流量";
            String saveText = saveMode ? "省流下载" + String.format("(%s)", FileSizeFormatter.format(episode.getSaveModeOfflineSizeBytes())) : "省流下载";
            String normalText = saveMode ? "普通下载" + String.format("(%s)", FileSizeFormatter.format(episode.getOfflineSizeBytes())) : "普通下载";
            new VerticalAlertDialog.Builder(activity)
                    .setDialogManager(activity.getDialogManager())
                    .setMessage(message)
                    .setPositiveText(saveText)
                    .setNegativeText(normalText)
                    .setListener(new VerticalAlertDialog.Listener() {
                        @Override
                        public void onPositiveClick() {
                            // 省流下载
                            enqueueDownload(episode, ignoreMobile, 1);
                            // 省流下载统计
                            EventLogger.log(40011752L);
                        }

                        @Override
                        public void onNegativeClick() {
                            // 普通下载
                            enqueueDownload(episode, ignoreMobile, 0);
                        }
                    })
                    .build()
                    .show();
        } else {
            enqueueDownload(episode, ignoreMobile, 0);
        }
    }

    /**
     * Hands the episode, the course key, the mobile flag, input type 2 and saveMode (1 for
     * save-traffic, 0 for normal, per the callers) to EpisodeDownloader. It then shows the toast
     * and sets QUEUED without checking the result of that call.
     */
    private void enqueueDownload(Episode episode, boolean ignoreMobile, int saveMode) {
        int inputType = 2;
        EpisodeDownloader.download(episode, courseKey, ignoreMobile, inputType, saveMode);
        ToastUtils.show("已加入下载队列");
        downloadView.updateStatus(Status.QUEUED);
    }

    /**
     * courseName receives courseKey from showStatus; an episode with no stored meta reports
     * UNKNOWN rather than null.
     */
    private Status queryDownloadStatus(String courseName, long episodeId) {
        EpisodeDownloadMeta meta = EpisodeDownloadMetaStore.getMeta(courseName, episodeId);
        if (meta == null) {
            return Status.UNKNOWN;
        }
        return meta.getStatus();
    }
}
