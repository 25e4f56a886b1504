/*
 * Adds PK match handling to the question page. newInstance packs the base question arguments plus
 * four PK values, which onActivityCreated reads back into fields. submitChoices builds a timed
 * answer, posts it through PkApi on the io scheduler and handles the reply on the main scheduler.
 * On success, the score and match result go to the listener. The elapsed time is measured from
 * startTime, which setStartTime can set.
 */
package com.vallenix.android.zjpk.question;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.module.pk.question.PkQuestionFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjpk.data.ExerciseRspBean;

import java.util.concurrent.TimeUnit;

import unnamed.SchedulerProvider;
import unnamed.MainScheduler;
import unnamed.JsonUtils;
import unnamed.PkApi;

public class ZJPKQuestionFragment extends PkQuestionFragment {

    public long pkInfoSheetId;
    public int totalCount;
    public String bizInfo;
    public int sourceType;

    /**
     * The four lower-case PK keys must match those read in onActivityCreated; the upper-case keys
     * are not read in this class.
     */
    public static ZJPKQuestionFragment newInstance(String coursePrefix, long exerciseId, int questionId, int index,
                                                   long pkInfoSheetId, int totalCount, String bizInfo, int sourceType) {
        ZJPKQuestionFragment fragment = new ZJPKQuestionFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_PREFIX", coursePrefix);
        args.putLong("EXERCISE_ID", exerciseId);
        args.putInt("QUESTION_ID", questionId);
        args.putInt("ARRAY_INDEX", index);
        args.putLong("pkInfoSheetId", pkInfoSheetId);
        args.putInt("totalCount", totalCount);
        args.putString("bizInfo", bizInfo);
        args.putInt("sourceType", sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void submitChoices(int[] choices) {
        // With no question loaded, nothing is shown or submitted.
        if (question == null) {
            return;
        }

        if (dialogManager != null) {
            dialogManager.show(BaseActivity.LoadingDataDialog.class);
        }

        if (listener != null) {
            listener.onSubmit();
        }

        // Kept in a field so onFailed can clear the choice after a failed submission.
        choiceAnswer = new ChoiceAnswer(choices);

        final UserAnswer userAnswer = new UserAnswer(question.getType(), question.getId(), arrayIndex);
        userAnswer.setAnswer(new ChoiceAnswer(choices));
        // The second call replaces the first, so the stored answer is the same object as the
        // choiceAnswer field.
        userAnswer.setAnswer(choiceAnswer);
        // Converts elapsed milliseconds to whole seconds, with a minimum of 1. For example, 400 ms
        // gives 1 and 2900 ms gives 2.
        userAnswer.setTime((int) Math.max(1, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)));

        UserAnswer[] answers = {userAnswer};
        // The last question, at index totalCount-1, is sent with 207 and every other question with
        // 203. For example, with totalCount 10, index 9 sends 207.
        int nextId = arrayIndex == totalCount - 1 ? 207 : 203;

        //未选择任何选项时按 207 提交
        if (choices != null && choices.length == 0) {
            nextId = 207;
        }

        // The request runs on the io scheduler and the callbacks run on the main scheduler, with
        // the observer tied to the view's lifecycle owner.
        PkApi.getInstance().commitAnswer(pkInfoSheetId, exerciseId, question.id,
                JsonUtils.toJson(answers),
                answers[0].time, nextId, sourceType,
                CourseManager.getInstance().getCurrentCourse(),
                bizInfo)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<ExerciseRspBean>>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(BaseRsp<ExerciseRspBean> rsp) {
                        ZJPKQuestionFragment.this.updateQuestion(ZJPKQuestionFragment.this.question);

                        PkScoreInfo scoreInfo = new PkScoreInfo();
                        scoreInfo.addScore = rsp.getData().score.addScore;
                        scoreInfo.newScore = rsp.getData().score.newScore;

                        // Only a PkAnswerCallback listener receives the score and result; other
                        // listeners only got onSubmit earlier.
                        if (ZJPKQuestionFragment.this.listener instanceof ZJPkQuestionActivity.PkAnswerCallback) {
                            ZJPkQuestionActivity.PkAnswerCallback removePkListener = (ZJPkQuestionActivity.PkAnswerCallback) ZJPKQuestionFragment.this.listener;
                            removePkListener.onAnswerSubmitted(userAnswer, scoreInfo, rsp.getData().pkResult);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Clears the recorded choice after a failed submission. An API error with
                        // code 9004 also closes the hosting activity.
                        ZJPKQuestionFragment.this.choiceAnswer.setChoice("");
                        if (e instanceof ApiRspContentException) {
                            if (((ApiRspContentException) e).code == 9004) {
                                ZJPKQuestionFragment.this.getBaseActivity().finish();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the loading dialog shown at the start of submitChoices.
                        if (ZJPKQuestionFragment.this.dialogManager != null) {
                            ZJPKQuestionFragment.this.dialogManager.dismiss(BaseActivity.LoadingDataDialog.class);
                        }
                    }
                });
    }

    public void setStartTime(long startTime) {
        // Sets the base for the elapsed time sent in submitChoices.
        this.startTime = startTime;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The PK fields keep their defaults of 0 or null until this callback has run with
        // arguments.
        if (getArguments() != null) {
            pkInfoSheetId = getArguments().getLong("pkInfoSheetId", 0L);
            totalCount = getArguments().getInt("totalCount", 0);
            bizInfo = getArguments().getString("bizInfo");
            sourceType = getArguments().getInt("sourceType", 0);
        }
    }
}
