/*
 * Live-class screen that builds a ZJLivePlayPresenter and reports watch time for the episode named
 * by the route. A report with record type 1 is sent right after the base activity is created, and
 * one with type 2 after the base activity is destroyed. Both reports are skipped when no episode
 * id was supplied.
 */
package com.vallenix.android.module.zhaojiao.video.live;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.module.zhaojiao.video.ZJApi;
import com.vallenix.android.router.annotation.PathVariable;

import unnamed.Commodity;
import unnamed.IoSchedulers;
import unnamed.MainThreadSchedulers;

public class ZJLiveActivity extends LiveActivityZ {
    /**
     * Filled from the route's path variable. A value of 0 means no episode was given, and then no
     * watch-time report is sent.
     */
    @PathVariable
    public long zjEpisodeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportWatchTime(1);
        setupLayout();
    }

    @Override
    public LivePlayerPresenter createPresenter(FbActivity activity, Live live, Commodity commodity, PlayerPresenter.PlayerCallback callback, LivePlayerPresenter.LiveCallback listener, String tikuPrefix, long episodeId, long classId, int sourcePage) {
        ZJLivePlayPresenter presenter = new ZJLivePlayPresenter(activity, live, commodity, callback, listener, tikuPrefix, episodeId, classId, sourcePage);
        // startLive requests episode info with this public field, not with the constructor
        // argument, so the field must hold the route id before the presenter starts.
        presenter.episodeId = zjEpisodeId;
        return presenter;
    }

    /**
     * The request runs on the IO scheduler and is subscribed to with no handlers, so its result is
     * not observed.
     */
    private void reportWatchTime(int recordType) {
        if (zjEpisodeId != 0) {
            ZJApi.getInstance().userWatchTime(zjEpisodeId, recordType)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Type 2 marks the end of watching and is sent only after the base teardown has finished.
        reportWatchTime(2);
    }

    private void setupLayout() {

    }

}
