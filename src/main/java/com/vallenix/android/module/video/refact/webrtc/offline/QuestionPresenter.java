/*
 * Narrows the shared question presenter's answer handling for offline playback: an answer is
 * stored and shown only when a question record holding a question exists.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.engine.IPlayerEngine;

import java.util.List;

import unnamed.CollectionHelper;
import unnamed.QuestionContract;

public class QuestionPresenter extends com.vallenix.android.module.video.refact.webrtc.common.QuestionPresenter {

    public QuestionPresenter(FbActivity activity, IPlayerEngine engine, QuestionContract.QuestionView view) {
        super(activity, engine, view);
    }

    @Override
    public void onAnswer(VideoQuestion videoQuestion, List<Integer> questionAnswer) {
        if (questionRecord != null && questionRecord.getQuestion() != null) {
            // An answer list that CollectionHelper judges empty returns early, so the earlier
            // myAnswer and the view stay unchanged.
            if (CollectionHelper.isEmpty(questionAnswer)) {
                return;
            }

            questionRecord.myAnswer = questionAnswer;
            questionView.showAnswer(videoQuestion, questionAnswer);
        }
    }
}
