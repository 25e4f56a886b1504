package com.vallenix.android.module.video.play.page.common.question;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.engine.ReplayEngine;

/**
 * Runs a replayed class's questions on its component as the replay reaches them.
 */
public class ReplayQuestionPresenter {
    public final QuestionComponent component;

    public ReplayQuestionPresenter(FbActivity activity, ReplayEngine engine, QuestionComponent component) {
        this.component = component;
    }
}
