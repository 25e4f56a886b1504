/*
 * Click handler for an episode's handouts control that either opens the handouts or starts
 * downloading them, chosen once at construction by browseHandouts. Browsing logs an analytics
 * event and hands the position and URL to the EpisodeActionListener. Downloading logs an event,
 * stores the episode as an EpisodeBean, and queues a MaterialDownloadTask with
 * MaterialDownloadManager unless one is already queued or the file already exists.
 */
package com.vallenix.truman.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.table.EpisodeBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.umeng.analytics.MobclickAgent;

import unnamed.DaoHelper;
import unnamed.EpisodeActionListener;
import unnamed.MaterialDownloadManager;
import unnamed.MaterialDownloadRunnable;
import unnamed.MaterialDownloadTask;
import unnamed.MaterialFileException;
import unnamed.MaterialUtils;

public final class HandoutsClickListener implements View.OnClickListener {
    private EpisodeListItemView itemView;
    private boolean browseHandouts;
    private EpisodeActionListener listener;
    private int position;
    private String handoutsUrl;
    private Episode episode;

    public HandoutsClickListener(EpisodeListItemView itemView, boolean browseHandouts, EpisodeActionListener listener,
                                 int position, String handoutsUrl, Episode episode) {
        this.itemView = itemView;
        this.browseHandouts = browseHandouts;
        this.listener = listener;
        this.position = position;
        this.handoutsUrl = handoutsUrl;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        if (browseHandouts) {
            MobclickAgent.onEvent(itemView.getContext(), "fb_episode_browse_handouts");
            if (listener != null) {
                listener.onHandoutsBrowse(position, handoutsUrl);
            }
        } else {
            MobclickAgent.onEvent(itemView.getContext(), "fb_episode_download_handouts");
            String materialId = episode.getMaterialId();
            int episodeId = episode.getId();
            try {
                RuntimeExceptionDao dao =
                        DaoHelper.getDao(EpisodeBean.class);
                // The episode is saved before the duplicate check, so a repeat click on a queued
                // or downloaded handout still refreshes the stored row.
                EpisodeBean bean = new EpisodeBean();
                bean.setEpisdoe(episode);
                dao.createOrUpdate(bean);

                MaterialDownloadManager mdManager = MaterialDownloadManager.getInstance();
                // Skips the download if a task for this material id is already in the manager's
                // map or the file already exists for this episode.
                if (mdManager.tasks.containsKey(materialId)
                        || mdManager.isMaterialExist(episodeId, materialId)) {
                    return;
                }
                MaterialDownloadManager.sendAction(materialId, "action.download.material.add");
                String path = mdManager.buildPath(episodeId, materialId);
                MaterialDownloadTask task = new MaterialDownloadTask(
                        MaterialUtils.getFile(materialId), path, true, null);
                // Adding the task to the map before executing it lets a second click hit the
                // containsKey check above while the download runs.
                mdManager.tasks.put(materialId, task);
                mdManager.executor.execute(new MaterialDownloadRunnable(mdManager, task, materialId));
            } catch (MaterialFileException e) {
                Toast.makeText(itemView.getContext(), R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
