package com.vallenix.android.module.video.refact.webrtc.offline;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.engine.ReplayEngine;

/**
 * The mics of a replayed lesson: the students' videos recorded with it are shown while the video
 * is on; an interactive lesson's scramble for the mic is replayed by its helper.
 */
public class ReplayMicPresenter {
    private final ReplayEngine engine;
    private ScrambleMicHelper scrambleMicHelper;
    private boolean videoEnabled = true;

    public ReplayMicPresenter(FbActivity activity, ReplayEngine engine, PlayerPresenter.Callback callback,
                              OfflinePlayerView playerView, Episode episode, int playType) {
        this.engine = engine;
    }

    public void setScrambleMicHelper(ScrambleMicHelper scrambleMicHelper) {
        this.scrambleMicHelper = scrambleMicHelper;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }
}
