package com.vallenix.android.module.video.play.page.common.question;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.OrientationListener;

/**
 * The questions asked in class, in their container over the video, run by their presenter.
 */
public class QuestionComponent implements OrientationListener {
    protected final FbActivity activity;
    protected final ViewGroup container;
    protected ReplayQuestionPresenter presenter;

    public QuestionComponent(FbActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setPresenter(ReplayQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
