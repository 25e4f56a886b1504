package com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.webrtc.offline.ReplayMicPresenter;
import com.vallenix.android.truman.engine.ReplayEngine;

/**
 * The scramble for the mic of an interactive lesson, as its replay shows it through the mic
 * presenter.
 */
public class ScrambleMicHelper {
    public final ReplayMicPresenter micPresenter;

    public ScrambleMicHelper(FbActivity activity, ReplayEngine engine, ReplayMicPresenter micPresenter) {
        this.micPresenter = micPresenter;
    }
}
