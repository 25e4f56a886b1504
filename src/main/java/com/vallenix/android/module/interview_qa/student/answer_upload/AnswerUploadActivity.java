/*
 * Screen for handing in a recorded mock interview. onCreate loads the exercise by kePrefix and
 * exerciseId and shows the total and answered question counts. submit refuses until every question
 * is answered, then sends the exercise with a progress dialog up; a successful send ends in
 * onSubmitSuccess, which closes the screen. exerciseDetail is the state shared between the load
 * and submit.
 */
package com.vallenix.android.module.interview_qa.student.answer_upload;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.InterviewApis;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.IoScheduler;
import unnamed.MainScheduler;

/**
 * Hands in a mock interview whose answers are recorded: shows how many questions are answered and,
 * once all are, sends the exercise for correction.
 */
public class AnswerUploadActivity extends BaseActivity {

    /**
     * Route values: kePrefix selects the API prefix used for both requests, and exerciseId names
     * the exercise that is loaded and submitted.
     */
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long exerciseId;

    /**
     * Stays null until the detail load succeeds with data. submit treats null as "not ready" and
     * refuses to send.
     */
    public ExerciseDetail exerciseDetail;

    @Override
    public int getLayoutId() {
        return R.layout.zjinterview_answer_upload_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.upload_submit).setOnClickListener(v -> submit());
        // The load is fired once per onCreate. It runs on the IO scheduler and its result is
        // handled on the main thread so the text view can be updated.
        InterviewApis.createWithPrefix(kePrefix).getExerciseDetail(exerciseId)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ExerciseDetail>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ExerciseDetail> rsp) {
                        // Stored even when null, so a response without data also keeps submit
                        // blocked.
                        exerciseDetail = rsp.getData();
                        if (exerciseDetail != null) {
                            ((TextView) findViewById(R.id.upload_state)).setText(getString(R.string.zjinterview_upload_state,
                                    exerciseDetail.getQuestionNum(), exerciseDetail.getCurrentAnsweredQuestionNum()));
                        }
                    }
                });
    }

    /** Sends the exercise for correction; the backend refuses one with questions not answered. */
    public void submit() {
        // Example: with 5 questions and 4 answered, 4 < 5 and a toast says some questions are
        // still unanswered. At 5 of 5 the submit proceeds. A detail that never loaded is refused
        // the same way.
        if (exerciseDetail == null || exerciseDetail.getCurrentAnsweredQuestionNum() < exerciseDetail.getQuestionNum()) {
            ToastUtils.showShort("还有题目未作答");
            return;
        }
        // The progress dialog is shown only after the guard passes, so a refused submit never
        // opens one.
        getDialogManager().showProgress(this, "");
        InterviewApis.createWithPrefix(kePrefix).submit(exerciseId)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        // Any successful response closes the screen. The Boolean in the response
                        // is not read.
                        onSubmitSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the progress dialog opened in submit, after the base observer has
                        // done its own onFinish.
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /** After the exercise is handed in; the screen closes. */
    public void onSubmitSuccess() {
        // Closing the screen returns the user to the screen they came from.
        finish();
    }
}
