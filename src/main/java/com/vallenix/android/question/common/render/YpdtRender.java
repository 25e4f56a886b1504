/*
 * Shows the recorded reading of one question once the server returns one. createView returns a
 * hidden audio view and asks for the question's recordings by its id and course. When the first
 * recording has a file path, that path becomes the view's URL, the render's own player is
 * attached, and the row is shown. pause always reaches that player, whether or not audio arrived.
 */
package com.vallenix.android.question.common.render;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.QuestionAudio;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.uni.ui.question.SolutionAudioView;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import unnamed.MediaPlayControl;
import unnamed.PageContext;
import unnamed.QuestionTimeApi;
import unnamed.RenderItem;
import unnamed.SolutionItemRender;
import unnamed.eye;
import unnamed.jse;

/** The recorded reading of a question (音频读题): an audio row once the server has the recording. */
public class YpdtRender extends SolutionItemRender implements RenderItem {
    private final Activity activity;
    private final PageContext pageContext;
    private final String tiCourse;
    private final long questionId;
    public SolutionAudioView audioView;
    /**
     * Made with the render and never replaced, so pause can use it with no null check, even before
     * any reply.
     */
    public final MediaPlayControl player = new MediaPlayControl();

    public YpdtRender(Activity activity, PageContext pageContext, String tiCourse, long questionId) {
        this.activity = activity;
        this.pageContext = pageContext;
        this.tiCourse = tiCourse;
        this.questionId = questionId;
    }

    @Override
    protected View createView() {
        audioView = new SolutionAudioView(activity);
        audioView.setVisibility(View.GONE);
        audioView.setDelegate(() -> true);
        // The id is sent as its decimal string, e.g. 42 as "42".
        QuestionTimeApi.getInstance().getAudioQuestions(String.valueOf(questionId), tiCourse)
                .C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<QuestionAudio>>>(pageContext, 0) {
                    @Override
                    public void onSuccess(BaseRsp<List<QuestionAudio>> rsp) {
                        List<QuestionAudio> audios = rsp.getData();
                        // Only the first recording is used. A null or empty list, or a first entry
                        // without a path, leaves the row hidden.
                        if (audios != null && !audios.isEmpty() && audios.get(0).getAudioFilePath() != null) {
                            audioView.audioUrl = audios.get(0).getAudioFilePath();
                            audioView.setMediaPlayControl(player);
                            setShown(true);
                        }
                    }
                });
        return audioView;
    }

    @Override
    public void pause() {
        // Safe to call before any audio loads, since the player is set at construction.
        player.pause();
    }

    @Override
    public void visible() {
    }
}
