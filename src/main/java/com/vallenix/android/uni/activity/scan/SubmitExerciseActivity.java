/*
 * Loads one exercise, its question types and its saved answer states through a loader, then shows
 * an answer card for it, or jumps straight to capture and the report if the exercise is already
 * submitted. The commit button submits at once when every question is done and otherwise shows a
 * confirmation dialog first. Clicks on that dialog's button, like those of the other dialogs here,
 * come back as DIALOG_BUTTON_CLICKED broadcasts that onBroadcast routes by dialog class.
 * Submitting sets a status, sends every stored user answer through a progress task and, on
 * success, saves the exercise and report locally. The exerciseWrapper, answerStates and
 * questionTypes fields are filled by the loader callbacks and then read by the button, list and
 * submit code.
 */
package com.vallenix.android.uni.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbFullscreenDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.portal.HomeActivity;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntent;
import unnamed.ActivityNavigator;
import unnamed.AnswerCardAdapter;
import unnamed.AnswerItem;
import unnamed.AnswerStates;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.CollectionUtils;
import unnamed.ConflictRecords;
import unnamed.DialogHost;
import unnamed.EventLogger;
import unnamed.ExerciseService;
import unnamed.ExerciseStateListener;
import unnamed.ExerciseSubmitEvent;
import unnamed.ExerciseWrapper;
import unnamed.ApiException;
import unnamed.GuidePrefs;
import unnamed.LoadingCallback;
import unnamed.PauseEvent;
import unnamed.ProgressTask;
import unnamed.QuestionIdsRequest;
import unnamed.RequestCallback;
import unnamed.ResponseException;
import unnamed.StatsLifecycle;
import unnamed.SubmitRequest;
import unnamed.ToastUtil;

public class SubmitExerciseActivity extends BaseCourseActivity {

    /**
     * Starts as the "exerciseId" intent extra, or 0 if it is absent, and is replaced by the loaded
     * exercise's own id, which the report and conflict handling then use.
     */
    public int exerciseId;

    @ViewId(R.id.list_view)
    ListView listView;

    /**
     * Item type per question index, from QuestionIdsRequest; buildAnswerItems uses it as the
     * default type of each card item.
     */
    int[] questionTypes;
    /**
     * Answer state per question index, read from user config while loading; it decides whether all
     * questions are done and the answer type and item type of each card entry.
     */
    int[] answerStates;

    ExerciseWrapper exerciseWrapper;

    /**
     * confirmShown turns true once the unanswered-questions dialog has been shown and is read
     * through SubmitExerciseStateListener; changed is set by that listener and makes a back press
     * ask before leaving.
     */
    boolean confirmShown;
    boolean changed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        exerciseId = intent.getIntExtra("exerciseId", 0);

        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When everything is answered, submit at once; otherwise warn first, and the
                // dialog's button reaches submitAnswers later through onBroadcast.
                if (exerciseWrapper.exercise.isAllQuestionsDone(getCourseId(), answerStates)) {
                    MobclickAgent.onEvent(SubmitExerciseActivity.this, "fb_sheet_submit");

                    submitAnswers();
                } else {
                    MobclickAgent.onEvent(SubmitExerciseActivity.this, "fb_sheet_submit_pageshow_alert");

                    // The adapter is notified only when confirmShown actually flips from false to
                    // true, that is, on the first warning; later clicks leave the list alone.
                    boolean oldConfirmShown = confirmShown;
                    confirmShown = true;
                    dialogHost.showDialog(SubmitExerciseAnswercardConfirmDialog.class, null);
                    AnswerCardAdapter adapter = (AnswerCardAdapter) listView.getAdapter();
                    if (adapter != null && confirmShown != oldConfirmShown) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The callbacks keep their result in the exerciseWrapper field itself, so the loader's
        // result and the rest of the activity share one object.
        LoadingCallback<ExerciseWrapper> exerciseLoaderCallbacks = new LoadingCallback<ExerciseWrapper>() {
            @Override
            public void setResult(ExerciseWrapper result) {
                exerciseWrapper = result;
            }

            @Override
            public ExerciseWrapper getResult() {
                return exerciseWrapper;
            }

            @Override
            public ExerciseWrapper loadInBackground() throws ApiException, ResponseException {
                // A null exercise becomes a ResponseException, so the load fails instead of
                // building a wrapper around nothing.
                Exercise exercise = loadExercise();
                if (exercise == null) {
                    throw new ResponseException("no exercise " + exerciseId, null);
                }
                // Adopts the loaded exercise's id, so later requests and the report use it even if
                // the intent carried a different id or none.
                exerciseId = exercise.getId();
                QuestionIdsRequest questionIdsRequest = new QuestionIdsRequest(
                        getCourseId(), exerciseId);
                List<Integer> questionTypeList = questionIdsRequest.execute(
                        SubmitExerciseActivity.this);
                questionTypes = CollectionUtils.toIntArray(questionTypeList);
                if (exercise != null && exercise.getSheet() != null) {
                    // Answer states are looked up in user config for the sheet's question ids
                    // rather than taken from the request above.
                    answerStates = getUserConfig().getAnswerStates(getCourseId(), exercise.getSheet()
                            .getQuestionIds(), false);
                }
                ExerciseWrapper exerciseWrapper = new ExerciseWrapper(exercise, answerStates);
                exerciseWrapper.init();
                return exerciseWrapper;
            }

            @Override
            protected DialogHost getDialogHost() {
                return dialogHost;
            }

            @Override
            protected Class<? extends FbDialogFragment> getLoadingDialogClass() {
                return LoadingQuestionDialog.class;
            }

            @Override
            protected void onLoaded() {
                // An exercise that is already submitted is not shown again; the user goes to
                // capture and its report instead of the card.
                ExerciseWrapper exerciseWrapper = SubmitExerciseActivity.this.exerciseWrapper;
                if (exerciseWrapper.exercise.isSubmitted()) {
                    returnToCapture();
                    finish();
                } else {
                    AnswerCardAdapter adapter = new AnswerCardAdapter(
                            SubmitExerciseActivity.this, SubmitExerciseActivity.this);
                    adapter.setItems(buildAnswerItems());
                    SubmitExerciseActivity.this.listView.setAdapter(adapter);
                }
            }
        };
        // Loader id 11 is registered with the activity's loader manager, which reuses an existing
        // loader with that id rather than starting a new load.
        getSupportLoaderManager().initLoader(11, savedInstanceState, exerciseLoaderCallbacks);
    }

    @Override
    public void onBackPressed() {
        StatsLifecycle.onBackPressed();

        // Edits reported through the state listener trigger ExitWarningDialog, and its button is
        // handled in onBroadcast.
        if (changed) {
            dialogHost.showDialog(ExitWarningDialog.class, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        // Registers for dialog button clicks so that onBroadcast can react to the dialogs this
        // activity shows.
        return super.getBroadcastFilter().addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent dialogEvent = new PauseEvent(intent);
            // Each dialog is matched by its class; the expired-exercise warning and any unmatched
            // dialog fall back to the base activity's handling.
            if (dialogEvent.isFor(this, HomeActivity.ExerciseExpiredWarningDialog.class)) {
                super.onBroadcast(intent);
            } else if (dialogEvent.isFor(this, SubmitExerciseAnswercardConfirmDialog.class)) {
                MobclickAgent.onEvent(this, "fb_sheet_confirm_submit");

                submitAnswers();
            } else if (dialogEvent.isFor(this, SubmitConflictedAlertDialog.class)) {
                returnToCapture();
            } else if (dialogEvent.isFor(this, ExitWarningDialog.class)) {
                MobclickAgent.onEvent(this, "fb_sheet_cancel_submit");
                // Calls the superclass directly to skip this class's changed check, which would
                // otherwise show the same warning again.
                super.onBackPressed();
            } else {
                super.onBroadcast(intent);
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_submit_exercise;
    }

    public Exercise loadExercise() throws ApiException, ResponseException {
        return ExerciseService.getInstance().getExercise(getCourseId(), exerciseId);
    }

    private ExerciseStateListener stateListener = new SubmitExerciseStateListener(this);

    final void submitAnswers() {
        EventLogger.getInstance().logEvent("答案录入页", "交卷");

        final Exercise exercise = exerciseWrapper.exercise;
        // The previous status is kept so a failed request can restore it; the status becomes 1
        // when isAllQuestionsDone holds and 2 otherwise, using the same check as the commit
        // button.
        final int exerciseStatus = exercise.getStatus();
        if (exercise.isAllQuestionsDone(getCourseId(), answerStates)) {
            exercise.setStatus(1);
        } else {
            exercise.setStatus(2);
        }
        // The updated time is the device clock plus the offset held in GuidePrefs.
        exercise.setUpdatedTime(System.currentTimeMillis() + GuidePrefs.getInstance().getTimeOffset());
        final RequestCallback<ExerciseReport> submitExerciseCallback = new RequestCallback<ExerciseReport>() {
            @Override
            public void onSuccess(ExerciseReport report) {
                ToastUtil.show(SubmitExerciseActivity.this, R.string.tip_submit_exercise_success);

                // Only after the request succeeds are the new status and the returned report saved
                // locally; then the screen leaves and an ExerciseSubmitEvent is posted.
                getUserConfig().saveExercise(getCourseId(), exercise, false);
                getUserConfig().saveReport(getCourseId(), report);

                returnToCapture();

                dialogHost.postEvent(new ExerciseSubmitEvent());
            }

            @Override
            public void onFailure(ApiException e) {
                AppUtils.handleError(this, e);
                ToastUtil.show(SubmitExerciseActivity.this, R.string.tip_submit_exercise_failed);
                // Undoes the status change so the local exercise keeps its pre-submit status when
                // sending fails.
                exercise.setStatus(exerciseStatus);
            }

            @Override
            protected void onConflict() {
                dialogHost.showDialog(SubmitConflictedAlertDialog.class, null);
                ConflictRecords.getInstance().remove(exerciseId);
            }
        };

        // The progress task shows CommitExerciseDialog while the SubmitRequest runs. The request
        // carries every stored user answer, including the empty ones buildAnswerItems inserted,
        // along with the version and the new status.
        new ProgressTask() {
            @Override
            protected Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                return CommitExerciseDialog.class;
            }
        }.execute(new SubmitRequest(getCourseId(), exercise, exercise.getId(), exercise.getUserAnswers().values()
                .toArray(new UserAnswer[0]), exercise.getVersion(), exercise.getStatus(),
                submitExerciseCallback) {
            @Override
            protected void onExpired() {
                dialogHost.showDialog(HomeActivity.ExerciseExpiredWarningDialog.class, null);
            }
        }).start(this);
    }

    final void returnToCapture() {
        // Capture is opened, then the report, and this activity is finished so the answer sheet
        // does not stay in the back stack.
        dialogHost.startActivity(new ActivityIntent(CaptureActivity.class));
        openReport();
        finish();
    }

    public void openReport() {
        ActivityNavigator.openReport(this, getCourseId(), exerciseId, false);
    }

    private List<AnswerItem> buildAnswerItems() {
        List<AnswerItem> items = new ArrayList<>();
        // There is one card item per entry of questionIndexes; for example, indexes {0, 2} give
        // two items built from answer and state slots 0 and 2.
        for (int i = 0; i < exerciseWrapper.getQuestionIndexes().length; i++) {
            int questionIndex = exerciseWrapper.questionIndexes[i];
            Exercise exercise = exerciseWrapper.exercise;
            UserAnswer answer = (UserAnswer) exerciseWrapper.exercise.getUserAnswers().get(questionIndex);
            // questions without a usable answer get an empty one
            if (!AppUtils.isValidAnswer(answer)) {
                // The placeholder takes the sheet's question id at that index and an answer type
                // derived from its state. It is stored in the exercise's answer map so it is
                // submitted too, and its time is set to 0.
                int questionId = exercise.getSheet().getQuestionIds()[questionIndex];
                int answerType = AnswerStates.toAnswerType(answerStates[questionIndex]);
                answer = new UserAnswer(answerType, questionId, questionIndex);
                exercise.getUserAnswers().put(questionIndex, answer);
                answer.setTime(0);
            }
            int answerState = answerStates[questionIndex];
            int itemType = questionTypes[questionIndex];
            // Answer states override the fetched question type: a state passing isTypeOneState
            // forces item type 1, one passing isTypeTwoState forces 2, and any other state keeps
            // the value from questionTypes.
            if (AppUtils.isTypeOneState(answerState)) {
                itemType = 1;
            } else if (AppUtils.isTypeTwoState(answerState)) {
                itemType = 2;
            }
            items.add(new AnswerItem(questionIndex, answerStates[questionIndex], itemType, answer.getAnswer()));
        }
        return items;
    }

    /**
     * Hands out the activity's listener, which sets changed and reads confirmShown on that
     * activity.
     */
    public static ExerciseStateListener getStateListener(SubmitExerciseActivity activity) {
        return activity.stateListener;
    }

    /**
     * Progress dialog that ProgressTask shows while answers are being sent.
     */
    public static class CommitExerciseDialog extends FbProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.sending_answers);
        }
    }

    /**
     * Warning shown on a back press after edits; its button leaves the screen through onBroadcast
     * without submitting.
     */
    public static class ExitWarningDialog extends AlertDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.tip_scan_answer_exit_warning);
        }

        @Override
        protected final String getPositiveButtonText() {
            return "不保存";
        }
    }

    /**
     * Full-screen dialog that the loader callbacks show while the exercise loads.
     */
    public static class LoadingQuestionDialog extends FbFullscreenDialogFragment {
    }

    /**
     * Shown on a submit conflict; its button click sends the user back to capture and the report.
     */
    public static class SubmitConflictedAlertDialog extends FbAlertDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.exercise_already_submited_somewhere);
        }

        @Override
        protected final String getNegativeButtonText() {
            return null;
        }
    }

    /**
     * Shown when unanswered questions remain; its button click goes to submitAnswers through
     * onBroadcast.
     */
    public static class SubmitExerciseAnswercardConfirmDialog extends FbAlertDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.alert_submit_exercise_message_answercard);
        }

        @Override
        protected final String getPositiveButtonText() {
            return getString(R.string.do_submit_exercise);
        }

    }

}
