package com.vallenix.android.module.video.play.page.common.question;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The questions of a replayed class, shown as they were asked.
 */
public class ReplayQuestionComponent extends QuestionComponent {

    public ReplayQuestionComponent(FbActivity activity, ViewGroup container) {
        super(activity, container);
    }
}
