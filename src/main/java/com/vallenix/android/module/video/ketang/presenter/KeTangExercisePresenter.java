/*
 * Keeps the container that the class's exercises are shown in, and takes part in orientation
 * updates as an OrientationListener.
 */
package com.vallenix.android.module.video.ketang.presenter;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.engine.ReplayEngine;

import unnamed.OfflineVideoBarView;
import unnamed.OrientationListener;

/**
 * The class's exercises of an episode that has them, in their container over the video.
 */
public class KeTangExercisePresenter implements OrientationListener {
    /**
     * The view group passed in at construction, held for the presenter's whole lifetime.
     */
    private final ViewGroup container;

    public KeTangExercisePresenter(FbActivity activity, OfflineVideoBarView topBar, boolean landscape, ViewGroup container,
                                   long episodeId, long bizId, int bizType, boolean live, ReplayEngine engine) {
        this.container = container;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
