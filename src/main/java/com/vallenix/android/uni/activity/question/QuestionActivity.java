/*
 * Runs one exercise session: it finds or makes the exercise, loads its questions into a pager of
 * option pages, counts answering time, keeps changed answers locally and sends them in batches,
 * and hands the exercise in. Control flows from onCreate through initData and loadData to
 * exerciseCallback, then onExerciseReady, which loads the questions, then onQuestionsReady, which
 * builds the pages and starts the clock. The flags submitting and submitted, the questions array
 * (null until loaded) and the unsent index set are shared by the clock, answering, sending and
 * leaving, and each of these checks them first. Dialog outcomes come back as broadcasts that
 * onBroadcast routes to exit, submit or resume.
 */
package com.vallenix.android.uni.activity.question;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi.CreateExerciseForm;
import com.vallenix.android.uni.api.question.IncrUpdateExerciseApi;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.Question;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.QuestionMoreDialogFragment;
import com.vallenix.android.uni.ui.bar.QuestionBar;
import com.vallenix.android.uni.ui.question.QuestionCountDownView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityNavigator;
import unnamed.AnswerManager;
import unnamed.ApiException;
import unnamed.BroadcastFilter;
import unnamed.CreateExerciseApi;
import unnamed.DataRequest;
import unnamed.ExerciseRequest;
import unnamed.ExerciseRequestListener;
import unnamed.GsonProvider;
import unnamed.HttpApiException;
import unnamed.PauseEvent;
import unnamed.QuestionBarListener;
import unnamed.RequestCallback;
import unnamed.RequestException;
import unnamed.TickListener;
import unnamed.TickTimer;
import unnamed.ToastUtil;

/**
 * The exercise screen: one question a page, its options chosen by touch. The exercise is the
 * one named by the "exerciseId" extra, or a new one made from the "exercise.form" (a route's
 * "createForm": CreateExerciseForm) or "exercise.request" (ExerciseRequest) extra; "from" tells
 * where the screen was opened from. Answers are kept locally and sent to the server when the page changes
 * and on leaving; the bar shows the answering time; handing in sends all answers and opens the
 * report. Subclasses change where the exercise comes from and how it is handed in through the
 * protected hooks.
 */
public class QuestionActivity extends BaseCourseActivity implements QuestionMoreDialogFragment.Host {

    /**
     * Zero or less means no exercise is known and one is to be made (see needCreateExercise);
     * initData replaces it with the "exerciseId" extra when that is present, and with the kept
     * exercise's id on restore.
     */
    @PathVariable
    protected int exerciseId;
    /**
     * Null until initData finds a kept copy or exerciseCallback sets it; onExerciseReady and the
     * answering, sending and submitting code rely on it being set.
     */
    protected Exercise exercise;
    /**
     * The answers by question index; the same map as the exercise's.
     */
    protected Map<Integer, UserAnswer> userAnswers;
    /**
     * Whether the bar's clock counts the answering time (a subclass may turn it off in onCreate).
     */
    protected boolean timerEnabled = true;

    protected QuestionBar questionBar;
    protected QuestionCountDownView countDownView;
    protected ViewPager viewPager;
    private TextView submitButton;

    /**
     * Is -1 when the extra is absent; it is passed on to the report and, as the source, to the
     * more dialog.
     */
    protected int from;
    /**
     * Parsed from the first of the three form extras that is present; if it is null,
     * createExerciseApi returns null and making an exercise fails.
     */
    private BaseData createForm;
    /**
     * Null until the questions have loaded, so many methods check it to tell whether the screen is
     * ready; an entry may itself be null, and bindPage shows such a question as unavailable.
     */
    private Question[] questions;
    /**
     * Holds the pager's live page views by index and is kept in step by instantiateItem and
     * destroyItem, so rebinding touches only pages that exist.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    /**
     * Holds the indexes whose answers changed since the last update; a failed update puts its
     * indexes back, so they go out with the next send.
     */
    private final Set<Integer> unsentIndexes = new HashSet<>();

    private TickTimer timer;
    /**
     * Set at each start so that the first tick after it is not counted.
     */
    private boolean skipTick;
    /**
     * Is the user's pause from the bar's time button, and keeps startTimer from restarting the
     * clock until resume.
     */
    private boolean paused;
    /**
     * Is the total time shown in the bar; if it is still zero when the questions are ready, it is
     * rebuilt from the answers' times.
     */
    private int elapsedSeconds;
    /**
     * Counts the seconds on the shown page not yet added to an answer; an option click or
     * recordPageTime moves them into the answer and zeroes this counter.
     */
    private int pageSeconds;
    /**
     * Is the page whose time pageSeconds counts; it is restored from saved state and moved on each
     * page change after that page's time is recorded.
     */
    private int currentIndex;

    private boolean inputEnabled = true;
    private boolean submitEnabled = true;
    /**
     * Is true from submit until the server answers; onSubmitFailed clears it, and onSubmitted
     * swaps it for submitted, which is never cleared.
     */
    private boolean submitting;
    private boolean submitted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionBar = (QuestionBar) findViewById(R.id.question_bar);
        countDownView = (QuestionCountDownView) findViewById(R.id.count_down_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        // Scratch and the answer card stay off here; onQuestionsReady turns the second flag on
        // once there are questions to list.
        questionBar.setDelegate(barListener);
        questionBar.setScratchEnabled(false);
        questionBar.setScratchAnswerCardEnabled(false, false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSubmit();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change adds the old page's time to its answer and sends pending
                // answers (see onQuestionPageSelected).
                onQuestionPageSelected(position);
            }
        });
        // A screen its subclass has finished (for a missing extra) reads and loads no exercise.
        if (isFinishing()) {
            return;
        }
        // initData must run before loadData, since loadData chooses between creating and loading
        // by the exerciseId that initData sets.
        initData(savedInstanceState);
        loadData();
    }

    /**
     * Reads the extras and the saved state: the exercise id, the form of a new exercise, the kept
     * copy of the exercise.
     */
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", -1);
        // Falls back to the value already in the field, so an id already set on the field survives
        // when there is no extra.
        exerciseId = intent.getIntExtra("exerciseId", exerciseId);
        // The extras are tried in this order, and only the first one present is used; the request
        // extra is parsed as ExerciseRequest, the other two as CreateExerciseForm.
        if (intent.hasExtra("exercise.form")) {
            createForm = GsonProvider.fromJson(intent.getStringExtra("exercise.form"), CreateExerciseForm.class);
        } else if (intent.hasExtra("createForm")) {
            createForm = GsonProvider.fromJson(intent.getStringExtra("createForm"), CreateExerciseForm.class);
        } else if (intent.hasExtra("exercise.request")) {
            createForm = GsonProvider.fromJson(intent.getStringExtra("exercise.request"), ExerciseRequest.class);
        }
        // Saved state wins over the store: it restores the exercise, the elapsed time and the
        // shown page, and its id makes needCreateExercise false, so the server copy is loaded and
        // compared.
        if (savedInstanceState != null && savedInstanceState.containsKey("exercise")) {
            exercise = GsonProvider.fromJson(savedInstanceState.getString("exercise"), Exercise.class);
            exerciseId = exercise.getId();
            elapsedSeconds = savedInstanceState.getInt("elapsed", 0);
            currentIndex = savedInstanceState.getInt("index", 0);
        } else if (exerciseId > 0) {
            // This stored copy is the local fallback if loading fails, and exerciseCallback
            // compares its version with the server's.
            exercise = getExerciseStore().getExercise(getCourseId(), exerciseId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (exercise != null) {
            // Written under the same keys that initData reads back: the exercise as JSON, the
            // elapsed seconds and the current pager item.
            outState.putString("exercise", exercise.writeJson());
            outState.putInt("elapsed", elapsedSeconds);
            outState.putInt("index", viewPager.getCurrentItem());
        }
    }

    /**
     * Whether a new exercise is to be made (no exercise id is known).
     */
    protected boolean needCreateExercise() {
        return exerciseId <= 0;
    }

    /**
     * The request that makes the new exercise from the extras' form; null without a form. The
     * paper ids (none here: the form names its paper) are for the mock exam's request.
     */
    protected CreateExerciseApi createExerciseApi(int[] paperIds) {
        // The paper ids are ignored here; for example, with no form extra this returns null, and
        // newCreateRequest then fails with an ApiException.
        return createForm == null ? null : new CreateExerciseApi(getCourseId(), createForm);
    }

    /**
     * The request giving the exercise to answer when none is known yet; a null result means there
     * is none yet, and one is made with createExerciseApi.
     */
    protected DataRequest createExerciseRequest(RequestCallback listener) {
        return newCreateRequest(listener);
    }

    /**
     * Always makes the exercise from createExerciseApi, whatever createExerciseRequest a subclass
     * returns; exerciseCallback falls back to it when a request yields null.
     */
    private DataRequest newCreateRequest(RequestCallback listener) {
        return new DataRequest(listener) {
            @Override
            protected Object request() throws ApiException {
                CreateExerciseApi api = createExerciseApi(new int[0]);
                if (api == null) {
                    // The failure reaches exerciseCallback.onFailure, which closes the screen
                    // unless a kept exercise exists.
                    throw new ApiException("no exercise named and no form to make one");
                }
                return api.create();
            }
        };
    }

    /**
     * The request giving the server's copy of the known exercise (see loadExercise).
     */
    protected DataRequest createLoadExerciseRequest() {
        // Built without a callback; loadData attaches exerciseCallback before calling it.
        return new DataRequest() {
            @Override
            protected Object request() throws ApiException {
                try {
                    return loadExercise();
                } catch (RequestException e) {
                    // Wraps the store's RequestException so the request's failure path receives an
                    // ApiException.
                    throw new ApiException(e.getMessage(), e);
                }
            }
        };
    }

    /**
     * The server's copy of the exercise; runs off the main thread.
     */
    protected Exercise loadExercise() throws ApiException, RequestException {
        return getExerciseStore().loadExercise(getCourseId(), exerciseId);
    }

    private void loadData() {
        // The progress is dismissed by onLoadFailed, by the already-handed-in branch of
        // onExerciseReady, or when the questions arrive.
        dialogManager.showProgress(this, getString(R.string.question_loading));
        DataRequest request;
        if (needCreateExercise()) {
            request = createExerciseRequest(exerciseCallback);
        } else {
            request = createLoadExerciseRequest();
            request.setCallback(exerciseCallback);
        }
        request.call(this);
    }

    private final RequestCallback<Exercise> exerciseCallback = new RequestCallback<Exercise>() {
        @Override
        public void onSuccess(Exercise result) {
            // A null result means no exercise exists yet, so one is made from the form with this
            // same callback; if there is no form, this ends in onFailure.
            if (result == null) {
                newCreateRequest(this).call(QuestionActivity.this);
                return;
            }
            // A kept copy with a higher version holds answers the server has not got yet.
            if (exercise != null && exercise.getId() == result.getId() && exercise.getVersion() > result.getVersion()
                    && !result.isSubmitted()) {
                unsentIndexes.addAll(exercise.getUserAnswers().keySet());
            } else {
                exercise = result;
            }
            exerciseId = exercise.getId();
            // Whichever copy was chosen becomes the stored copy.
            getExerciseStore().saveExercise(getCourseId(), exercise);
            onExerciseReady();
        }

        @Override
        public void onFailure(ApiException e) {
            // If the load fails but a kept copy exists, answering goes on from that copy.
            if (exercise != null) {
                onExerciseReady();
            } else {
                onLoadFailed();
            }
        }
    };

    private void onLoadFailed() {
        dialogManager.dismissProgress();
        ToastUtil.show(this, R.string.question_load_failed);
        finish();
    }

    private void onExerciseReady() {
        // An exercise already handed in skips the questions and opens the report as history, which
        // puts false in "from_exercise".
        if (exercise.isSubmitted()) {
            dialogManager.dismissProgress();
            goToReport(this, getCourseId(), exerciseId, true);
            finish();
            return;
        }
        // Uses the exercise's own map, so answer changes made here are part of what is saved and
        // serialized.
        userAnswers = exercise.getUserAnswers();
        // An exercise with no sheet asks for no question ids.
        final int[] questionIds = exercise.getSheet() == null ? new int[0] : exercise.getSheet().getQuestionIds();
        new DataRequest(new RequestCallback<Question[]>() {
            @Override
            public void onSuccess(Question[] result) {
                dialogManager.dismissProgress();
                questions = result;
                onQuestionsReady();
            }

            @Override
            public void onFailure(ApiException e) {
                onLoadFailed();
            }
        }) {
            @Override
            protected Object request() throws ApiException {
                return getExerciseStore().loadQuestions(getCourseId(), questionIds);
            }
        }.call(this);
    }

    private void onQuestionsReady() {
        // Only when nothing was restored: for example, answers with times 30 and 45 start the
        // clock at 75.
        if (elapsedSeconds == 0) {
            for (UserAnswer answer : userAnswers.values()) {
                elapsedSeconds += answer.getTime();
            }
        }
        questionBar.setScratchAnswerCardEnabled(false, true);
        questionBar.setTimeEnabled(timerEnabled);
        questionBar.setTimeText(elapsedSeconds);
        viewPager.setAdapter(new QuestionPagerAdapter());
        // Applies only a restored index within range; index 0 is already where the pager starts.
        if (currentIndex > 0 && currentIndex < questions.length) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        onFragmentsCreated();
        // The clock starts only now, because startTimer returns early while questions is null.
        startTimer();
    }

    /**
     * The question pages exist.
     */
    protected void onFragmentsCreated() {
        // Applies a submitEnabled value a subclass may have set before the pages existed.
        submitButton.setEnabled(submitEnabled);
    }

    // ---- the clock

    @Override
    protected void onResume() {
        super.onResume();
        // Safe to call before loading finishes, since startTimer checks for questions and for the
        // other blocking states.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // When the screen leaves the foreground, the current page's time is recorded, pending
        // answers are sent and the exercise is stored; this is skipped while or after handing in.
        if (questions != null && !submitted && !submitting) {
            recordPageTime();
            sendAnswers();
            getExerciseStore().saveExercise(getCourseId(), exercise);
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        // The clock runs only when timing is on, the questions have loaded, there is no user
        // pause, and the exercise is not being or already handed in.
        if (!timerEnabled || questions == null || paused || submitted || submitting || isPaused()) {
            return;
        }
        // One timer is created and reused across every stop and start.
        if (timer == null) {
            timer = new TickTimer(new TickListener() {
                @Override
                public void onTick(long now) {
                    if (skipTick) {
                        skipTick = false;
                        return;
                    }
                    // Each counted tick adds one to both the total and the shown page's counter.
                    elapsedSeconds++;
                    pageSeconds++;
                    questionBar.setTimeText(elapsedSeconds);
                }
            });
        }
        skipTick = true;
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * A subclass returns false so that the bar's time button no longer pauses.
     */
    protected boolean isPauseEnabled() {
        return true;
    }

    /**
     * Stops the clock and shows the pause dialog; for example, 20 questions with 12 answered
     * entries give a message with 20 and 8.
     */
    private void pause() {
        paused = true;
        stopTimer();
        questionBar.setTimeChecked(true);
        int done = 0;
        for (UserAnswer answer : userAnswers.values()) {
            if (answer.isAnswered()) {
                done++;
            }
        }
        Bundle args = new Bundle();
        args.putString("message", getString(R.string.question_paused_message, questions.length, questions.length - done));
        dialogManager.showDialog(PauseDialog.class, args);
    }

    /**
     * Reached from the pause dialog's button or from cancelling it, both routed by onBroadcast.
     */
    private void resume() {
        paused = false;
        questionBar.setTimeChecked(false);
        startTimer();
    }

    // ---- answering

    /**
     * Whether the question at the index may be answered now.
     */
    protected boolean canAnswer(int index) {
        return inputEnabled && !submitting && !submitted && questions != null && index >= 0 && index < questions.length;
    }

    /**
     * Rebinding re-enables or disables the option buttons on live pages; pages made later read
     * inputEnabled in bindPage.
     */
    protected void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
        for (int i = 0; i < pages.size(); i++) {
            bindPage(pages.valueAt(i), pages.keyAt(i));
        }
    }

    protected void setSubmitEnabled(boolean enabled) {
        submitEnabled = enabled;
        submitButton.setEnabled(enabled);
    }

    @Override
    public int getQuestionIdAt(int index) {
        // Returns 0 when the index is out of range, the questions are not loaded, or the question
        // is missing.
        return questions != null && index >= 0 && index < questions.length && questions[index] != null
                ? questions[index].getId() : 0;
    }

    private void onOptionClicked(int index, int option) {
        Question question = questions[index];
        if (!canAnswer(index) || question == null) {
            return;
        }
        // An index with no answer yet gets a new choice answer for that question.
        UserAnswer answer = userAnswers.get(index);
        if (answer == null) {
            answer = new UserAnswer(UserAnswer.TYPE_CHOICE, question.getId(), index);
        }
        Set<Integer> chosen = UserAnswer.parseChoice(answer.getAnswer());
        // Multiple choice toggles the option, and single choice replaces the selection: for
        // example, a stored "0,2" with a click on 2 becomes "0" for multiple choice, and a click
        // on 3 becomes "3" for single choice.
        if (question.isMultiChoice()) {
            if (!chosen.remove(option)) {
                chosen.add(option);
            }
        } else {
            chosen.clear();
            chosen.add(option);
        }
        StringBuilder choice = new StringBuilder();
        // The result is comma-joined in the set's iteration order.
        for (int c : chosen) {
            choice.append(choice.length() == 0 ? "" : ",").append(c);
        }
        answer.setAnswer(choice.toString());
        // The page's time so far goes into this answer and the counter restarts, so recordPageTime
        // later adds only the time after the click.
        answer.setTime(answer.getTime() + pageSeconds);
        pageSeconds = 0;
        userAnswers.put(index, answer);
        unsentIndexes.add(index);
        // Rebinds only if the page is live, which redraws the checked states from the stored
        // answer.
        View page = pages.get(index);
        if (page != null) {
            bindPage(page, index);
        }
    }

    private void onQuestionPageSelected(int position) {
        // The time must be recorded before currentIndex moves, or it would be added to the newly
        // shown page.
        recordPageTime();
        currentIndex = position;
        sendAnswers();
    }

    /**
     * Adds the seconds spent on the page shown to its answer, if it has one.
     */
    private void recordPageTime() {
        // Time on a page with no answer is dropped, since pageSeconds is zeroed either way.
        UserAnswer answer = userAnswers == null ? null : userAnswers.get(currentIndex);
        if (answer != null && pageSeconds > 0) {
            answer.setTime(answer.getTime() + pageSeconds);
            unsentIndexes.add(currentIndex);
        }
        pageSeconds = 0;
    }

    /**
     * Sends the answers changed since the last update.
     */
    private void sendAnswers() {
        if (unsentIndexes.isEmpty() || exercise == null || submitting || submitted) {
            return;
        }
        // Takes a snapshot and clears the set, so changes made while the request runs form the
        // next batch; a failure re-adds the snapshot.
        final List<Integer> indexes = new ArrayList<>(unsentIndexes);
        unsentIndexes.clear();
        List<UserAnswer> answers = new ArrayList<>();
        for (int index : indexes) {
            // Indexes with no answer are left out of the batch.
            if (userAnswers.get(index) != null) {
                answers.add(userAnswers.get(index));
            }
        }
        createIncrUpdateApi(answers.toArray(new UserAnswer[0]), new ExerciseRequestListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                getExerciseStore().saveExercise(getCourseId(), exercise);
            }

            @Override
            public void onFailed(ApiException e) {
                unsentIndexes.addAll(indexes);
            }

            @Override
            public boolean onHttpError(HttpApiException e) {
                return false;
            }

            @Override
            public void onFinish() {
            }
        }).call(this);
    }

    /**
     * The update sending some answers; the version is counted up first.
     */
    protected IncrUpdateExerciseApi createIncrUpdateApi(UserAnswer[] answers, ExerciseRequestListener listener) {
        // Every send raises the local version, even if it later fails, which is why a kept copy
        // with unsent answers outranks the server copy in exerciseCallback.
        exercise.increaseVersion();
        return new IncrUpdateExerciseApi(getCourseId(), exercise, exerciseId, answers, exercise.getVersion(),
                Exercise.STATUS_ANSWERING, listener);
    }

    // ---- handing in

    private void confirmSubmit() {
        if (!submitEnabled || questions == null || submitting || submitted) {
            return;
        }
        // Counts missing or unanswered entries over every question index; for example, 10
        // questions with 7 answered show a confirm dialog with 3, while 0 hands in at once.
        int undone = 0;
        for (int i = 0; i < questions.length; i++) {
            UserAnswer answer = userAnswers.get(i);
            if (answer == null || !answer.isAnswered()) {
                undone++;
            }
        }
        if (undone > 0) {
            Bundle args = new Bundle();
            args.putString("message", getString(R.string.question_submit_undone, undone));
            dialogManager.showDialog(SubmitConfirmDialog.class, args);
        } else {
            submit(false);
        }
    }

    /**
     * Hands the exercise in; auto tells that the time ran out.
     */
    protected void submit(boolean auto) {
        if (exercise == null || submitting || submitted) {
            return;
        }
        // Set first, so the clock, sending, answering and back handling all stop accepting input
        // during the hand-in.
        submitting = true;
        recordPageTime();
        markSubmitted();
        dialogManager.showDialog(getSubmitDialogClass(auto), null);
        // Passes the shown page so that a failed hand-in can return to it.
        createSubmitRequest(viewPager.getCurrentItem()).call(this);
    }

    /**
     * The exercise is being handed in: the clock stops.
     */
    protected void markSubmitted() {
        stopTimer();
        exercise.setUpdatedTime(System.currentTimeMillis());
    }

    protected Class<? extends FbProgressDialogFragment> getSubmitDialogClass(boolean auto) {
        return SubmitDialog.class;
    }

    /**
     * The request handing in all answers; index is the page shown.
     */
    protected DataRequest createSubmitRequest(final int index) {
        // Sends every answer with status submitted and a version one above the local one, without
        // raising the local version.
        return new IncrUpdateExerciseApi(getCourseId(), exercise, exerciseId,
                userAnswers.values().toArray(new UserAnswer[0]), exercise.getVersion() + 1, Exercise.STATUS_SUBMITTED,
                new ExerciseRequestListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onSubmitted();
                        // Opens the report only after onSubmitted has stored the exercise and
                        // broadcast.
                        openReport();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        onSubmitFailed(index);
                    }

                    @Override
                    public boolean onHttpError(HttpApiException e) {
                        return false;
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    protected void onSubmitFailed(int index) {
        // Undoes the hand-in state so answering can go on: the status goes back to answering, both
        // possible submit dialogs are closed, the page shown at submit is restored, and the clock
        // restarts.
        submitting = false;
        exercise.setStatus(Exercise.STATUS_ANSWERING);
        dialogManager.dismissDialog(getSubmitDialogClass(false));
        dialogManager.dismissDialog(getSubmitDialogClass(true));
        ToastUtil.show(this, R.string.question_submit_failed);
        if (index >= 0 && questions != null && index < questions.length) {
            viewPager.setCurrentItem(index);
        }
        startTimer();
    }

    /**
     * The exercise was handed in: it is kept as handed in, and so are the answers; the screens that
     * opened it are told ("question.submit.succ").
     */
    protected void onSubmitted() {
        submitting = false;
        submitted = true;
        stopTimer();
        dialogManager.dismissDialog(getSubmitDialogClass(false));
        if (exercise != null) {
            exercise.setStatus(Exercise.STATUS_SUBMITTED);
            getExerciseStore().saveExercise(getCourseId(), exercise);
            // The answers are also handed to AnswerManager, besides being stored with the
            // exercise.
            AnswerManager.getInstance().saveUserAnswers(getCourseId(), userAnswers.values());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("question.submit.succ"));
    }

    /**
     * Opens the report of the exercise and closes this screen.
     */
    protected void openReport() {
        goToReport(this, getCourseId(), exerciseId, false);
        finish();
    }

    /**
     * Opens the report of the exercise (courseId, exerciseId); fromHistory tells that it was not
     * just handed in.
     */
    protected void goToReport(Activity aty, int courseId, int exerciseId, boolean fromHistory) {
        // "from_exercise" is true when the exercise was just handed in and false when opened from
        // history.
        Intent intent = ActivityNavigator.createIntent(aty, ReportActivity.class, courseId);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("from", from);
        intent.putExtra("from_exercise", !fromHistory);
        ActivityNavigator.startActivity(aty, intent, true);
    }

    // ---- leaving

    /**
     * Whether leaving needs to be confirmed whatever was answered.
     */
    protected boolean isOvertime() {
        return false;
    }

    protected Class<? extends AlertDialogFragment> getExitTipDialogClass() {
        return ExitTipDialog.class;
    }

    protected void onExitConfirmed() {
        exit();
    }

    /**
     * Keeps the answers, sends those not sent yet, and closes the screen.
     */
    protected void exit() {
        stopTimer();
        if (exercise != null && questions != null && !submitted) {
            recordPageTime();
            sendAnswers();
            getExerciseStore().saveExercise(getCourseId(), exercise);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the hand-in is running.
        if (submitting) {
            return;
        }
        // Confirmation is asked for when there are answers or when a subclass reports overtime;
        // otherwise the screen closes straight away.
        if (exercise != null && !submitted && (isOvertime() || (userAnswers != null && !userAnswers.isEmpty()))) {
            dialogManager.showDialog(getExitTipDialogClass(), null);
        } else {
            exit();
        }
    }

    protected Bundle createQuestionMoreArguments(int index, int resourceType, int source, boolean showAnswer,
                                                 int showSolution) {
        return QuestionMoreDialogFragment.newQuestionArguments(index, resourceType, source, showAnswer, showSolution);
    }

    private final QuestionBarListener barListener = new QuestionBarListener() {
        @Override
        public void onBack() {
            onBackPressed();
        }

        @Override
        public void onScratch() {
        }

        @Override
        public void onAnswerCard() {
            if (questions != null) {
                dialogManager.showDialog(AnswerCardDialog.class, null);
            }
        }

        @Override
        public void onTime() {
            // The time button pauses only when the questions are loaded, pausing is allowed, and
            // the clock is not already paused.
            if (questions != null && isPauseEnabled() && !paused) {
                pause();
            }
        }

        @Override
        public void onMore(int y) {
            if (questions != null) {
                // Opens the more dialog for the shown page, passing from as its source.
                dialogManager.showDialog(QuestionMoreDialogFragment.class,
                        createQuestionMoreArguments(viewPager.getCurrentItem(), 0, from, false, 0));
            }
        }

        @Override
        public void onCollect(boolean collect) {
        }
    };

    @Override
    public BroadcastFilter getBroadcastFilter() {
        // Subscribes to dialog clicks and cancels so that onBroadcast can act on this screen's
        // dialogs.
        return super.getBroadcastFilter().add("DIALOG_BUTTON_CLICKED", this).add("DIALOG_CANCELED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        PauseEvent event = new PauseEvent(intent);
        if ("DIALOG_BUTTON_CLICKED".equals(intent.getAction())) {
            // The exit dialog class comes from getExitTipDialogClass, so a subclass's own exit
            // dialog is matched too.
            if (event.matches(this, getExitTipDialogClass())) {
                onExitConfirmed();
            } else if (event.matches(this, SubmitConfirmDialog.class)) {
                submit(false);
            } else if (event.matches(this, PauseDialog.class)) {
                resume();
            }
        } else if ("DIALOG_CANCELED".equals(intent.getAction())) {
            if (event.matches(this, PauseDialog.class)) {
                resume();
            }
        } else {
            // Any other action goes to the base class.
            super.onBroadcast(intent);
        }
    }

    // ---- the pages

    private void bindPage(View page, final int index) {
        // Rebuilds the options on every call; a null question shows the unavailable text and gets
        // no options.
        Question question = questions[index];
        ((TextView) page.findViewById(R.id.text_question_index)).setText(
                getString(R.string.question_index, index + 1, questions.length));
        ((TextView) page.findViewById(R.id.text_question_content)).setText(
                question == null ? getString(R.string.question_unavailable) : question.getContent());
        LinearLayout options = (LinearLayout) page.findViewById(R.id.container_options);
        options.removeAllViews();
        if (question == null) {
            return;
        }
        UserAnswer answer = userAnswers.get(index);
        Set<Integer> chosen = UserAnswer.parseChoice(answer == null ? null : answer.getAnswer());
        String[] texts = question.getOptions();
        for (int i = 0; i < texts.length; i++) {
            // Check boxes are used for multiple choice and radio buttons for single choice; each
            // is checked from the parsed stored answer, and its click goes through
            // onOptionClicked.
            CompoundButton button = question.isMultiChoice() ? new CheckBox(this) : new RadioButton(this);
            button.setText(UserAnswer.optionLabel(i) + ". " + texts[i]);
            button.setChecked(chosen.contains(i));
            // Buttons are disabled when input is off or the exercise is handed in.
            button.setEnabled(inputEnabled && !submitted);
            final int option = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(index, option);
                }
            });
            options.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private class QuestionPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The adapter is set only after questions is non-null.
            return questions.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(QuestionActivity.this).inflate(R.layout.view_question_page, container, false);
            bindPage(page, position);
            container.addView(page);
            // Registered so that answer and input changes can find the page to rebind.
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    // ---- dialogs

    public static class SubmitDialog extends FbProgressDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.question_submitting);
        }

        @Override
        protected boolean cancelable() {
            // The progress dialog cannot be cancelled while the hand-in runs.
            return false;
        }
    }

    public static class ExitTipDialog extends AlertDialogFragment {
        @Override
        protected String getTitle() {
            return getString(R.string.question_exit_title);
        }

        @Override
        protected String getMessage() {
            return getString(R.string.question_exit_message);
        }
    }

    public static class SubmitConfirmDialog extends AlertDialogFragment {
        @Override
        protected String getMessage() {
            return getArguments().getString("message");
        }

        @Override
        protected String getPositiveButtonLabel() {
            return getString(R.string.question_submit);
        }
    }

    /**
     * The clock is stopped while it shows; any way of closing it goes on.
     */
    public static class PauseDialog extends AlertDialogFragment {
        @Override
        protected String getTitle() {
            return getString(R.string.question_paused);
        }

        @Override
        protected String getMessage() {
            return getArguments().getString("message");
        }

        @Override
        protected String getPositiveButtonLabel() {
            return getString(R.string.question_resume);
        }

        @Override
        protected String getNegativeButtonLabel() {
            // No second button is given; resuming by the button or by cancelling is handled in
            // onBroadcast.
            return null;
        }
    }

    /**
     * The answer card: every question with whether it is answered; a tap turns to it, and the
     * button hands in.
     */
    public static class AnswerCardDialog extends FbDialogFragment {
        @Override
        protected Dialog createDialog(Bundle savedInstanceState) {
            final QuestionActivity activity = (QuestionActivity) getActivity();
            // If the dialog is shown before the questions load, it shows only a loading message.
            if (activity.questions == null) {
                return new AlertDialog.Builder(activity).setMessage(R.string.question_loading).create();
            }
            int count = activity.questions.length;
            String[] items = new String[count];
            for (int i = 0; i < count; i++) {
                // Each item is marked answered or not, with the question's 1-based number.
                UserAnswer answer = activity.userAnswers.get(i);
                items[i] = getString(answer != null && answer.isAnswered() ? R.string.question_card_done
                        : R.string.question_card_undone, i + 1);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.question_card_title)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Turning the page also fires onQuestionPageSelected, which records
                            // the time and sends pending answers.
                            activity.viewPager.setCurrentItem(which);
                        }
                    });
            // The hand-in button appears only when handing in is allowed, and it goes through the
            // same confirmation as the screen's button.
            if (activity.submitEnabled) {
                builder.setPositiveButton(R.string.question_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.confirmSubmit();
                    }
                });
            }
            return builder.create();
        }
    }
}
