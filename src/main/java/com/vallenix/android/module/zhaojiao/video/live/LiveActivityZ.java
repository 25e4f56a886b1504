/*
 * The base screen calls initPlayer, which builds the Live engine and its presenter. Its getEngine
 * adapter passes engine callbacks on to that Live. setupViews adds a centred status text over the
 * video and only then starts the live. Presenter callbacks then drive that single line: it shows
 * loading, then a not-started notice after entering the room until the class starts, or a
 * weak-network notice, and is hidden otherwise. An error hides it and hands over to the base
 * failure handling.
 */
package com.vallenix.android.module.zhaojiao.video.live;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.BaseWebRTCActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.Commodity;
import unnamed.LevelView;

/**
 * The live classroom (its route table names it LiveActivityZ): the classroom screen
 * (BaseWebRTCActivity) on the live engine, whose presenter (createPresenter) loads the episode and
 * enters its room once the screen is set up. It shows the loading and the weak network over the
 * video and the error dialog when the room can't be entered; the engine is released on close.
 */
public class LiveActivityZ extends BaseWebRTCActivity implements LivePlayerPresenter.LiveCallback {
    /**
     * Route values; they must be set before initPlayer passes them to the presenter.
     */
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    @PathVariable
    public long bizId;
    @RequestParam
    public int sourcePage;
    public Live live;
    public LivePlayerPresenter presenter;
    public Episode episode;
    public boolean classStarted;
    public TextView statusView;

    @Override
    protected boolean initPlayer() {
        // live and presenter are created only here. The getEngine adapter and setupViews
        // dereference them.
        live = new Live(this);
        // The activity is passed as both callbacks, the commodity is null, and bizId goes in the
        // classId position.
        presenter = createPresenter(this, live, null, this, this, kePrefix, episodeId, bizId, sourcePage);
        return true;
    }

    @Override
    protected BaseEngine getEngine() {
        // Each call returns a new wrapper built with null. Its only override forwards callbacks to
        // live, which is read when a callback is added.
        return new BaseEngine(null) {
            @Override
            public void addEngineCallback(EngineCallback engineCallback) {
                live.addEngineCallback(engineCallback);
            }
        };
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        statusView = new TextView(this);
        statusView.setTextColor(Color.WHITE);
        LevelView.addCentered(videoArea, statusView);
        // The status view exists before startLive, so presenter callbacks such as showLoading have
        // a view to write to.
        presenter.startLive();
    }

    public LivePlayerPresenter createPresenter(FbActivity activity, Live live, Commodity commodity,
            PlayerPresenter.PlayerCallback callback, LivePlayerPresenter.LiveCallback listener, String tikuPrefix,
            long episodeId, long classId, int sourcePage) {
        return new LivePlayerPresenter(activity, live, commodity, callback, listener, tikuPrefix, episodeId, classId, sourcePage);
    }

    private void showStatus(String text) {
        statusView.setText(text);
        // null hides the view; any text shows it.
        statusView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showStatus("加载中…");
    }

    @Override
    public void showError() {
        showStatus(null);
        // Clears the status line before the base failure handling runs.
        onEnterClassroomFailed();
    }

    @Override
    public void onEpisodeLoaded(Episode episode) {
        this.episode = episode;
    }

    @Override
    public void onEnterRoom(String kePrefix, Episode episode, Live live) {
        // If onClassStart has already come, nothing is shown. Otherwise the not-started notice
        // stays until onClassStart or another status replaces it.
        showStatus(classStarted ? null : "还未上课");
    }

    @Override
    public void onClassStart() {
        classStarted = true;
        showStatus(null);
    }

    @Override
    public void onWeakNetwork(boolean weak) {
        // A false value hides any text, including a not-started notice still showing.
        showStatus(weak ? "网络不佳" : null);
    }

    @Override
    public void onDestroy() {
        // live is null if initPlayer never ran.
        if (live != null) {
            live.release();
        }
        super.onDestroy();
    }
}
