package com.vallenix.android.module.video.play.page.common.download;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.taskqueue.request.Status;

import java.util.HashMap;
import java.util.Map;

import unnamed.DownloadStatusHost;

/**
 * The download of the episode being played, as its bar shows it: the state of the episode's
 * download task on this device.
 */
public class DownloadPresenter {
    private static final Map<String, Status> tasks = new HashMap<>();
    private final DownloadStatusHost host;

    public DownloadPresenter(FbActivity activity, DownloadStatusHost host, String kePrefix, Episode episode) {
        this.host = host;
    }

    public Status getDownloadState(String kePrefix, long episodeId) {
        Status status = tasks.get(kePrefix + ":" + episodeId);
        return status == null ? Status.NONE : status;
    }
}
