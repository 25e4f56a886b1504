/*
 * Drives submission of a subjective exercise: it checks login, counts how many questions hold an
 * answer, picks one of three dialogs, and sends the answers through the AnswerStore. The submitted
 * flag starts from the exercise and is overwritten by the server's reply in doSubmit. That flag
 * controls both saveAnswer and the back-press handler, which the caller must install by calling
 * registerBackPressHandler. confirmSubmit is the user-facing entry point, while submit skips every
 * check and dialog; results go out through ResultCallback, and SubmitListener is told after each
 * successful submit.
 */
package com.vallenix.android.exercise.sujective;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.AnswerFactory;
import unnamed.AnswerStore;
import unnamed.LoginNavigator;
import unnamed.OnBackPressedCallback;
import unnamed.ResultCallback;
import unnamed.SheetTypes;
import unnamed.SubmitListener;
import unnamed.Submittable;
import unnamed.TextChecks;
import unnamed.UserSessionHolder;

public class Submitter implements Submittable {
    /**
     * Not final because the submit callback writes it; while it is true, saveAnswer writes nothing
     * and back press exits without asking.
     */
    public boolean submitted;
    public final BaseActivity activity;
    public final DialogManager dialogManager;
    public final ResultCallback resultCallback;
    public final SubmitListener submitListener;
    public final List<Solution> solutions;
    public final AnswerStore answerStore;
    public final Exercise exercise;
    public final String tiCourse;

    public Submitter(String tiCourse,
                     Exercise exercise,
                     AnswerStore answerStore,
                     List<Solution> solutions,
                     SubmitListener submitListener,
                     ResultCallback resultCallback,
                     DialogManager dialogManager,
                     BaseActivity activity) {
        this.tiCourse = tiCourse;
        this.exercise = exercise;
        this.answerStore = answerStore;
        this.solutions = solutions;
        this.submitListener = submitListener;
        this.resultCallback = resultCallback;
        this.dialogManager = dialogManager;
        this.activity = activity;
        // Seeded from the exercise, so a reopened exercise that was already submitted is read-only
        // from the start.
        this.submitted = exercise.isSubmitted();
    }

    public void registerBackPressHandler() {
        // 用户返回事件
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A submitted exercise leaves at once with RESULT_OK as both values, the same pair
                // doSubmit reports on success.
                if (submitted) {
                    resultCallback.onResult(Activity.RESULT_OK, Activity.RESULT_OK);
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.dialogManager(dialogManager);
                builder.message("退出后答案将会保存，确定退出？");
                builder.negativeButton("取消");
                builder.positiveButton("确定");
                builder.listener(new AlertDialog.Listener() {
                    @Override
                    public void onPositiveClick() {
                        // Reports 0 as the second value instead of RESULT_OK, so the receiver can
                        // tell this exit apart from the one after a submit.
                        resultCallback.onResult(Activity.RESULT_OK, 0);
                    }
                });
                builder.create().show();
            }
        });
    }

    public final void doSubmit() {
        dialogManager.showLoading(activity, activity.getString(R.string.submitting));
        answerStore.submit(new BaseRspObserver<Boolean>() {
            @Override
            public void onFinish() {
                // The loading dialog shown before the request is closed here rather than in
                // onSuccess, so it is also dismissed when the request does not succeed.
                dialogManager.dismissLoading();
            }

            @Override
            public void onSuccess(@NonNull Boolean data) {
                // Takes the server's Boolean as it is, so a false reply leaves the exercise
                // editable even though the listener and the callback below still fire.
                submitted = data;
                submitListener.onSubmitted(activity);
                resultCallback.onResult(Activity.RESULT_OK, Activity.RESULT_OK);
            }
        });
    }

    public void confirmSubmit() {
        // A logged-out user is sent to login and nothing is counted or submitted; they must tap
        // submit again afterwards.
        if (!UserSessionHolder.getInstance().isLoggedIn()) {
            LoginNavigator.openLogin(activity, false);
            return;
        }

        // answered counts questions with real content; submitUnAnswered also counts text that is
        // present but blank, and both are compared with the number of questions to choose the
        // dialog.
        int answered = 0;
        int submitUnAnswered = 0;

        for (Solution solution : solutions) {
            UserAnswer userAnswer = answerStore.getAnswer(solution.getId());
            // A question with no stored answer adds to neither counter.
            if (userAnswer == null || userAnswer.getAnswer() == null) {
                continue;
            }
            boolean isPenDrawWriting = false;
            boolean isSmpartPenAnswer = false;
            if (userAnswer.getAnswer() instanceof WritingAnswer
                    && ((WritingAnswer) userAnswer.getAnswer()).isSmartpenAnswer()) {
                isSmpartPenAnswer = true;
                isPenDrawWriting = true;
            }
            if (userAnswer.getAnswer() instanceof SmartpenAnswer) {
                isSmpartPenAnswer = true;
            }
            // Smartpen answers, either a SmartpenAnswer or a WritingAnswer flagged as smartpen,
            // count toward both tallies without any look at their content.
            if (isPenDrawWriting || isSmpartPenAnswer) {
                answered += 1;
                submitUnAnswered += 1;
                continue;
            }

            // An image answer counts only when its own isAnswered check holds.
            if (userAnswer.getAnswer() instanceof ImagesAnswer) {
                if (userAnswer.getAnswer().isAnswered()) {
                    answered += 1;
                    submitUnAnswered += 1;
                }
            } else if (userAnswer.getAnswer() instanceof WritingAnswer) {
                String textContent = ((WritingAnswer) userAnswer.getAnswer()).getAnswer();
                // Text for which TextChecks.isEmpty holds adds nothing; text that passes that
                // check but is blank by TextChecks.isBlank raises only submitUnAnswered. Answer
                // types other than those handled here add nothing.
                if (TextChecks.isEmpty(textContent)) {
                    continue;
                }
                if (!TextChecks.isBlank(textContent)) {
                    answered += 1;
                }
                submitUnAnswered += 1;
            }
        }
        // A null sheet means this strict rule does not apply; only handwriting or image sheets
        // require every question to be truly answered.
        boolean isHandwriting = exercise.getSheet() != null
                && (SheetTypes.isHandwriting(exercise.getSheet().type)
                || SheetTypes.isImage(exercise.getSheet().type));

        // Example: three questions with one answered image, one blank text and one missing give
        // answered 1 and submitUnAnswered 2. On such a sheet 1 < 3, so this dialog, which has only
        // an acknowledge button and no listener, appears and nothing is submitted.
        if (isHandwriting && answered < solutions.size()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.dialogManager(dialogManager);
            builder.message("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。");
            builder.positiveButton("我知道了");
            builder.negativeButton(null);
            builder.create().show();
            return;
        }

        // With the same example on another sheet type, 2 < 3, so the user is warned that questions
        // are unfinished but may still submit. The final confirmation appears only when every
        // question was counted.
        if (submitUnAnswered < solutions.size()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.dialogManager(dialogManager);
            builder.message("你还有题目未做完，确定交卷吗？");
            builder.negativeButton("取消");
            builder.positiveButton("确定");
            builder.listener(new AlertDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    doSubmit();
                }
            });
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.dialogManager(dialogManager);
            builder.message("确定提交答案？交卷后将无法修改");
            builder.negativeButton("取消");
            builder.positiveButton("确定");
            builder.listener(new AlertDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    doSubmit();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void submit() {
        doSubmit();
    }

    @Override
    public void saveAnswer(int index) {
        // Once submitted, answers are frozen and nothing is written.
        if (submitted) {
            return;
        }
        // index must be a valid position in solutions; the same index is passed into the rebuilt
        // UserAnswer.
        long questionId = solutions.get(index).getId();
        UserAnswer savedAnswer = answerStore.getAnswer(questionId);
        // The factory receives the previously stored answer content, or null, to build the current
        // answer. buildUserAnswer then combines that with the old record, and the result replaces
        // the store entry under the same question id.
        Answer answer = AnswerFactory.createAnswer(exercise, solutions.get(index), savedAnswer == null ? null : savedAnswer.getAnswer());
        UserAnswer userAnswer = AnswerFactory.buildUserAnswer(questionId, index, tiCourse, savedAnswer, answer);
        answerStore.saveAnswer(questionId, userAnswer);
    }
}
