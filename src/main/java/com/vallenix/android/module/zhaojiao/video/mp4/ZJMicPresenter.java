package com.vallenix.android.module.zhaojiao.video.mp4;

import android.view.ViewGroup;

import com.vallenix.android.truman.engine.BaseEngine;

/**
 * The video's mic: the engine reporting who speaks (the teacher) and where the speaker is shown.
 */
public class ZJMicPresenter {
    public final ZJVideoPlayActivity activity;
    public final BaseEngine engine;
    public final ViewGroup micContainer;

    public ZJMicPresenter(ZJVideoPlayActivity activity, BaseEngine engine, Object micViewFactory, Object micState,
            Object listener, ViewGroup micContainer) {
        this.activity = activity;
        this.engine = engine;
        this.micContainer = micContainer;
    }
}
