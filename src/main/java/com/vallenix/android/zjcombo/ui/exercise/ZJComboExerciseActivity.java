/*
 * Runs a timed multiple-choice combo challenge: it fetches a list of question ids, then the full
 * questions, and shows them one at a time with a per-question countdown. A tap on an option, or
 * the countdown reaching zero, posts the answer to the server, and the reply decides what happens
 * next. A correct reply raises the combo bar, plays sounds and animations, and moves on only when
 * the per-combo animation finishes. A wrong reply opens either the report page or a failure
 * dialog. The questions, questionIndex, timerDisposable and answerResult fields carry state
 * between the network callbacks, the timer and the animation callbacks.
 */
package com.vallenix.android.zjcombo.ui.exercise;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.exercise.bean.AnswerCommitBean;
import com.vallenix.android.zjcombo.ui.exercise.bean.AnswerResultBean;
import com.vallenix.android.zjcombo.ui.exercise.bean.QuestionIdsBean;
import com.vallenix.android.zjcombo.ui.exercise.widget.CircleWidget;
import com.vallenix.android.zjcombo.ui.exercise.widget.OptionView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import retrofit2.HttpException;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import unnamed.ComboApi;
import unnamed.ChallengeEvent;
import unnamed.bte;
import unnamed.mse;
import unnamed.vre;
import unnamed.xse;
import unnamed.yre;
import unnamed.eye;
import unnamed.AccessoryRender;
import unnamed.BaseDialog;
import unnamed.ClickStatHelper;
import unnamed.DensityUtils;
import unnamed.EventBus;
import unnamed.IdJoiner;
import unnamed.JsonUtils;
import unnamed.MainScheduler;
import unnamed.NumberFormatter;
import unnamed.QuestionRepository;
import unnamed.Router;
import unnamed.StatusBarHelper;
import unnamed.ViewUtils;
import unnamed.AppContext;

/**
 * Reached through the route with the course in the path; timeLimit is the number of seconds each
 * question allows and is read from the request parameters.
 */
@Route({"/{tiCourse}/zjcombo/exercise"})
public class ZJComboExerciseActivity
        extends BaseActivity
        implements View.OnClickListener {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public int timeLimit;

    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewTime)
    public TextView viewTime;
    @BindView(R.id.viewCircleProgress)
    public CircleWidget viewCircleProgress;
    @BindView(R.id.viewQuesIndex)
    public TextView viewQuesIndex;
    @BindView(R.id.viewQuesDes)
    public UbbView viewQuesDes;
    @BindView(R.id.viewQuesContainer)
    public LinearLayout viewQuesContainer;
    @BindView(R.id.viewShader)
    public View viewShader;
    @BindView(R.id.viewStudyProgress)
    public ProgressBar viewStudyProgress;
    @BindView(R.id.viewFb)
    public View viewFb;
    @BindView(R.id.viewFbAni)
    public SVGAImageView viewFbAni;
    @BindView(R.id.viewRightAni)
    public SVGAImageView viewRightAni;
    @BindView(R.id.viewRightQuesAni)
    public SVGAImageView viewRightQuesAni;
    @BindView(R.id.viewAwardScore)
    public TextView viewAwardScore;
    @BindView(R.id.viewAward1)
    public View viewAward1;
    @BindView(R.id.viewAward2)
    public View viewAward2;
    @BindView(R.id.viewAward3)
    public View viewAward3;

    // Filled once by loadQuestions; it stays null until that request succeeds, and
    // showNextQuestion checks for that.
    public List<MixQuestionWrapper.MixQuestion> questions;
    // Advanced only in the onFinished callback of viewRightQuesAni, so a question counts as done
    // only after a correct answer's animation has played.
    public int questionIndex = 0;
    // Shared by startCountdown, submitAnswer and onDestroy; each of them disposes the previous
    // countdown before it is replaced or abandoned.
    public mse timerDisposable;
    // Set when a question is shown and compared with answerClickTime to get the answer time sent
    // to the server.
    public long questionStartTime;
    public long answerClickTime;
    // Taken from the question-id response and sent with every answer submission.
    public String mockExerciseId;
    // Holds the most recent submission result; goToReport reads its combo, reward and record
    // values and does nothing while it is null.
    public AnswerResultBean answerResult;
    public long exerciseId;
    // The option view tapped last; submitAnswer reads its index, and the result handler colours it
    // state 1 for right and 2 for wrong.
    public OptionView selectedOption;
    public SoundPool soundPool;
    public int rightSoundId;
    public int errorSoundId;
    // One asset name per combo count from 1 to 20, filled in initLayout; index i holds the file
    // for combo i + 1.
    public String[] svgaNames = new String[20];

    @Override
    public int getLayoutId() {
        return R.layout.zjcombo_exercise_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The question request runs asynchronously, so the animation callbacks and sounds are set
        // up here before any answer can arrive.
        super.onCreate(savedInstanceState);
        initLayout();
        loadQuestions();
        bindCallbacks();
        initSounds();
    }

    public final void initLayout() {
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarHelper.setDarkMode(getWindow());

        // Initialize SVGA names array
        for (int i = 0; i < svgaNames.length; i++) {
            svgaNames[i] = String.format("zjcombo_svg_%d.svga", i + 1);
        }

        viewShader.setVisibility(View.GONE);
        // Posted so the measured widths exist; before layout both widths read as 0.
        viewShader.post(() -> {
            int progressWidth = viewStudyProgress.getMeasuredWidth();
            int viewWith = viewAward1.getMeasuredWidth();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewAward1.getLayoutParams();
            // Example: a 400 px bar and a 40 px award view give 100 - 20 = 80 px of right margin,
            // a quarter of the bar less half the view, so the 15-of-20 award lines up with 75% of
            // the bar.
            params.rightMargin = (int) (progressWidth * 0.25f) - viewWith / 2;
            viewAward1.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) viewAward2.getLayoutParams();
            // The same sum with a tenth of the bar places the second award for combo 18, 90% of
            // the way along; viewAward3 keeps its layout position.
            params.rightMargin = (int) (progressWidth * 0.1f) - viewWith / 2;
            viewAward2.setLayoutParams(params);
        });
    }

    public final void loadQuestions() {
        final String courseId = CourseManager.getInstance().getCurrentTiCourse();
        // The course id here comes from CourseManager rather than the tiCourse path variable used
        // for submissions.
        ComboApi.getInstance().getQuestionIds(courseId)
                .Q(new bte<BaseRsp<QuestionIdsBean>, yre<MixQuestionWrapper>>() {
                    @Override
                    public yre<MixQuestionWrapper> apply(
                            BaseRsp<QuestionIdsBean> rsp) {
                        // When the response carries no questions, null is returned instead of a
                        // follow-up question request.
                        if (rsp.getData() == null || rsp.getData().questionList == null
                                || rsp.getData().questionList.size() == 0) {
                            return null;
                        }
                        // Stored before the second request, because each later answer submission
                        // must carry this id.
                        mockExerciseId = rsp.getData().mockExerciseId;
                        List<Long> ids = new ArrayList<>();
                        for (int i = 0; i < rsp.getData().questionList.size(); i++) {
                            ids.add(rsp.getData().questionList.get(i).questionId);
                        }
                        // The ids are joined into one string so all question bodies come back in a
                        // single request.
                        return QuestionRepository.of(courseId).getQuestions(IdJoiner.join(ids), 205);
                    }
                })
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<MixQuestionWrapper>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(MixQuestionWrapper wrapper) {
                        questions = wrapper.questions;
                        // Starts the first question at questionIndex 0.
                        showNextQuestion();
                    }
                });
    }

    public final void initSounds() {
        // A pool of up to five streams on the music stream; the ids returned by load are what
        // soundPool.play later takes.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        rightSoundId = soundPool.load(this, R.raw.zjcombo_right, 1);
        errorSoundId = soundPool.load(this, R.raw.zjcombo_error, 1);
    }

    public final void bindCallbacks() {
        viewRightAni.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int loopIndex, double progress) {
            }

            @Override
            public void onRepeat() {
            }

            // The plain right-answer animation does nothing when it ends; moving to the next
            // question is driven only by viewRightQuesAni.
            @Override
            public void onFinished() {
            }
        });
        viewRightQuesAni.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int loopIndex, double progress) {
            }

            @Override
            public void onRepeat() {
            }

            // Ends the correct-answer sequence: the blocking shader is hidden, the index advances,
            // and the report opens after the last question.
            @Override
            public void onFinished() {
                viewShader.setVisibility(View.GONE);
                questionIndex++;
                // Example: with 10 questions, finishing the animation for index 9 makes
                // questionIndex 10, which equals the size and routes to the report.
                if (questionIndex >= questions.size()) {
                    // final question answered, go to report
                    goToReport();
                } else {
                    showNextQuestion();
                }
            }
        });
        viewFbAni.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int loopIndex, double progress) {
            }

            @Override
            public void onRepeat() {
            }

            // playFbAnimation hides viewFb before starting, and it reappears only here once the
            // one-loop animation ends.
            @Override
            public void onFinished() {
                viewFb.setVisibility(View.VISIBLE);
            }
        });
        // A click listener makes the shader clickable, so while it is shown it takes taps on
        // itself; onClick only records them unless the view is viewBack.
        viewShader.setOnClickListener(this);
        viewBack.setOnClickListener(this);
    }

    // Builds the current question's options and restarts the countdown; it returns quietly when
    // the questions are not loaded or the index is past the end.
    public final void showNextQuestion() {
        if (questions == null || questions.size() == 0 || questionIndex >= questions.size()) {
            return;
        }

        // Restarted before the views are rebuilt so the previous question's timer cannot
        // auto-submit against the new question.
        startCountdown();
        viewQuesContainer.removeAllViews();
        Question q = questions.get(questionIndex);

        // Options come from the question's accessories; with none, no option views are added and
        // only the countdown can submit.
        String[] options = AccessoryRender.getOptions(q.accessories);
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                OptionView view = new OptionView(this);
                view.setOption(options[i], i);
                viewQuesContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each option after the first gets a 20 dp gap above it.
                if (i != 0) {
                    ViewUtils.setTopMargin(view, DensityUtils.dpToPx(20));
                }
                view.setOnClickListener(v -> {
                    // The tapped view and the tap time are recorded before submitAnswer, which
                    // reads both.
                    selectedOption = view;
                    answerClickTime = System.currentTimeMillis();
                    submitAnswer(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        // The title uses the 1-based position, so index 0 shows as the first question in Chinese
        // numerals.
        String index = "第" + NumberFormatter.toChineseNumeral(questionIndex + 1) + "题";
        viewQuesIndex.setText(index);
        // The start time is taken after the options are built, so build time is not counted
        // against the answer.
        questionStartTime = System.currentTimeMillis();
        viewQuesDes.setUbb(q.content);
    }

    public final void startCountdown() {
        // Disposes the previous timer so only one countdown ever drives the dial and auto-submit.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // The dial starts full and the label starts at the whole limit until the first tick
        // arrives.
        viewCircleProgress.setProgress(1f);
        viewTime.setText(String.valueOf(timeLimit));
        timerDisposable = vre.Y(1, 1, TimeUnit.SECONDS)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .x0(new xse<Long>() {
                    @Override
                    public void accept(Long time) {
                        // The value is the seconds still left: with timeLimit 30 and time 0 it is
                        // 29, giving progress 29 / 30; at time 29 it reaches 0.
                        float elapsed = timeLimit - time - 1;
                        viewCircleProgress.setProgress(elapsed / timeLimit);
                        viewTime.setText(String.valueOf((int) elapsed));
                        // At zero the timer disposes itself first, so no further tick can submit a
                        // second time.
                        if (elapsed <= 0) {
                            timerDisposable.dispose();
                            submitAnswer(true);
                        }
                    }
                });
    }

    // Posts one answer for the current question; autoSubmit marks a timeout, in which case no
    // option index is sent.
    public final void submitAnswer(boolean autoSubmit) {
        // The shader blocks further input while the request is in flight.
        viewShader.setVisibility(View.VISIBLE);
        Question question = questions.get(questionIndex);
        // A timeout sends an empty choice; a tap sends only the tapped option's index.
        int[] selectedIndexes = autoSubmit ? new int[0] : new int[]{selectedOption.getIndex()};
        ChoiceAnswer answer = new ChoiceAnswer(selectedIndexes);

        AnswerCommitBean answerCommitBean = new AnswerCommitBean();
        answerCommitBean.answer = answer;
        answerCommitBean.questionId = question.id;
        answerCommitBean.questionIndex = questionIndex;
        if (autoSubmit) {
            // A timeout reports one second over the limit, for example 31 when timeLimit is 30.
            answerCommitBean.time = timeLimit + 1;
        } else {
            // Whole seconds from display to tap, rounded down: a tap after 2.7 s sends 2, and one
            // after 0.4 s gives 0, which is then raised to 1.
            answerCommitBean.time = (int) ((answerClickTime - questionStartTime) / 1000);
            if (answerCommitBean.time <= 0) {
                answerCommitBean.time = 1;
            }
        }
        answerCommitBean.flag = 0;

        // The body is the bean's JSON using the media type held by AbstractApi.k.
        RequestBody body = RequestBody.create(AbstractApi.k,
                JsonUtils.toJson(answerCommitBean));
        ComboApi.getInstance().submitAnswer(tiCourse, mockExerciseId, body)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(s -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<AnswerResultBean>>(this) {
                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        // Only an HTTP 500 failure opens the failure dialog; other failures are
                        // left to the base observer.
                        if (t instanceof HttpException && ((HttpException) t).code() == 500) {
                            showFailureDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The shader is hidden when the request ends either way; on a correct
                        // answer the animation callback hides it again later.
                        viewShader.setVisibility(View.GONE);
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<AnswerResultBean> rsp) {
                        answerResult = rsp.getData();
                        // Without data nothing else happens, so the shader is gone but the
                        // question stays and its countdown has already been disposed.
                        if (answerResult == null) {
                            return;
                        }

                        // Kept for the solution route in the failure dialog and for the report
                        // route.
                        exerciseId = rsp.getData().exerciseId;

                        // On a correct answer the combo count drives the bar, both animations and
                        // the sound; viewRightQuesAni finishing then moves on.
                        if (rsp.getData().answerResult) {
                            if (selectedOption != null) {
                                selectedOption.setState(1);
                            }
                            updateProgress(answerResult.comboCount);
                            playRightAnimation(answerResult.comboCount);
                            playRightQuesAnimation(answerResult.comboCount);
                            soundPool.play(rightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        } else {
                            if (selectedOption != null) {
                                selectedOption.setState(2);
                            }
                            // A wrong answer after earning any reward ends the challenge on the
                            // report page; with no reward it plays the error sound and offers the
                            // failure dialog.
                            if (rsp.getData().rewardCount > 0) {
                                goToReport();
                            } else {
                                soundPool.play(errorSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                                showFailureDialog();
                            }
                        }
                    }
                });

        // Runs right after the request is subscribed, so the countdown stops as soon as an answer
        // is sent, not when the reply arrives.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Frees the loaded sounds along with the activity.
        soundPool.release();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the back view leads to an action; the shader shares this listener so that its taps
        // are recorded.
        if (v.getId() == R.id.viewBack) {
            onBackPressed();
            ClickStatHelper.trackClick(v, "tc_standpractice_exercise_return");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    // Reuses the failure layout with its own text: the left button only closes the dialog, and the
    // right one also finishes the activity.
    public final void showExitDialog() {
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                View contentView = getLayoutInflater().inflate(R.layout.zjcombo_dialog_failure, null);
                TextView viewContent = contentView.findViewById(R.id.viewRewardContent);
                viewContent.setText("确定要退出挑战吗？退出后下次进\n入将开启新挑战");

                TextView viewLeft = contentView.findViewById(R.id.viewLeft);
                viewLeft.setText("继续挑战");
                viewLeft.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                TextView viewRight = contentView.findViewById(R.id.viewRight);
                viewRight.setText("退出挑战");
                viewRight.setOnClickListener(v -> {
                    dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                setContentView(contentView);
                // This dialog can be cancelled by the back key or a touch outside, which just
                // keeps the challenge going.
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }

    // Offers three endings after a wrong answer or a server error, and each one finishes this
    // activity.
    public final void showFailureDialog() {
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                View contentView = getLayoutInflater().inflate(R.layout.zjcombo_dialog_failure, null);
                View viewClose = contentView.findViewById(R.id.viewClose);
                viewClose.setVisibility(View.VISIBLE);
                viewClose.setOnClickListener(v -> {
                    dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                TextView viewLeft = contentView.findViewById(R.id.viewLeft);
                viewLeft.setOnClickListener(v -> {
                    dismiss();
                    finish();
                    // Finishing and posting a ChallengeEvent leaves a new challenge to whatever
                    // listens for that event.
                    EventBus.getInstance().post(new ChallengeEvent());
                    ClickStatHelper.trackClick(v, "tc_standpractice_wrong_replay");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                TextView viewRight = contentView.findViewById(R.id.viewRight);
                viewRight.setOnClickListener(v -> {
                    dismiss();
                    finish();
                    // open solution page
                    Router.getInstance().open(ZJComboExerciseActivity.this,
                            String.format("/%s/exercise/%s/solution?index=%s", tiCourse, exerciseId, 0));
                    ClickStatHelper.trackClick(v, "tc_standpractice_wrong_answer");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                setContentView(contentView);
                setCanceledOnTouchOutside(true);
                // setCancelable(false) comes last, so the back key cannot dismiss the dialog and
                // one of its buttons must be used.
                setCancelable(false);
            }
        };
        dialog.show();
    }

    // Opens the report with the last result's values and closes this screen; with no result yet it
    // does nothing.
    public final void goToReport() {
        if (answerResult == null) {
            return;
        }
        String url = String.format("/%s/zjcombo/report/%d?comboCount=%d&rewardCount=%d&newRecord=%b",
                tiCourse,
                exerciseId,
                answerResult.comboCount,
                answerResult.rewardCount,
                answerResult.newRecord);
        Router.getInstance().open(this, url);
        finish();
    }

    // Moves the combo bar on a 20-step scale, hides awards already reached, and at combo 15, 18 or
    // 20 also plays the award effects.
    public final void updateProgress(int comboCount) {
        if (comboCount > 20) {
            return;
        }
        // Example: combo 15 gives 15 * 100 / 20 = 75 percent; counts above 20 return early and
        // leave the bar unchanged.
        int progress = comboCount * 100 / 20;
        viewStudyProgress.setProgress(progress);
        viewStudyProgress.setSecondaryProgress(progress);
        // The checks run separately, so at 20 all three award views are hidden, including any
        // hidden earlier.
        if (comboCount >= 15) {
            viewAward1.setVisibility(View.INVISIBLE);
        }
        if (comboCount >= 18) {
            viewAward2.setVisibility(View.INVISIBLE);
        }
        if (comboCount >= 20) {
            viewAward3.setVisibility(View.INVISIBLE);
        }

        if (comboCount == 15 || comboCount == 18 || comboCount == 20) {
            int progressWidth = viewStudyProgress.getMeasuredWidth();
            int fbWidth = viewFb.getMeasuredWidth();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewFb.getLayoutParams();
            if (comboCount >= 15) {
                if (comboCount < 20) {
                    // Centres viewFb over the combo's point on the bar: with a 400 px bar and
                    // combo 18 that is 360 px less half its width.
                    params.leftMargin = comboCount * progressWidth / 20 - fbWidth / 2;
                } else {
                    // At 20 the full width is taken off so the effect ends at the bar's right edge
                    // instead of running past it.
                    params.leftMargin = comboCount * progressWidth / 20 - fbWidth;
                }
                viewFb.setLayoutParams(params);
            }
            playFbAnimation();
            showAwardScore(comboCount);
        }
    }

    // viewFb stays hidden while the one-loop effect plays and is shown again by viewFbAni's finish
    // callback.
    public final void playFbAnimation() {
        viewFb.setVisibility(View.INVISIBLE);
        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            // Decoding finishes in a callback; a decode error is ignored, so the effect and its
            // finish callback do not happen.
            parser.decodeFromAssets("zjcombo_svg_fb.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    viewFbAni.setImageDrawable(drawable);
                    viewFbAni.setLoops(1);
                    viewFbAni.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Plays the same right-answer asset for every combo, but only when comboCount is between 1 and
    // 20.
    public final void playRightAnimation(int comboCount) {
        if (comboCount - 1 < 0 || comboCount - 1 >= svgaNames.length) {
            return;
        }

        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets("zjcombo_svg_right.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    viewRightAni.setImageDrawable(drawable);
                    viewRightAni.setLoops(1);
                    viewRightAni.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Plays the asset picked by combo count, for example combo 3 uses svgaNames[2]; out-of-range
    // counts return before anything is stopped.
    public final void playRightQuesAnimation(int comboCount) {
        if (comboCount - 1 < 0 || comboCount - 1 >= svgaNames.length) {
            return;
        }

        // Stops any earlier run before decoding the next asset into the same view.
        viewRightQuesAni.stopAnimation();
        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets(svgaNames[comboCount - 1], new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    viewRightQuesAni.setImageDrawable(drawable);
                    viewRightQuesAni.setLoops(1);
                    // One loop, so onFinished fires once and advances the question a single time.
                    viewRightQuesAni.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Floats the bonus score up from the award just reached and fades it out; combo 15 shows +5,
    // 18 shows +8, and any other count shows +10 on the third award.
    public final void showAwardScore(int comboCount) {
        int awardId;
        int awardScore;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewAwardScore.getLayoutParams();
        if (comboCount == 15) {
            awardId = R.id.viewAward1;
            awardScore = 5;
        } else if (comboCount == 18) {
            awardId = R.id.viewAward2;
            awardScore = 8;
        } else {
            awardId = R.id.viewAward3;
            awardScore = 10;
        }
        // Pinning both sides to the award view centres the score label horizontally over it.
        params.leftToLeft = awardId;
        params.rightToRight = awardId;
        viewAwardScore.setLayoutParams(params);
        viewAwardScore.setText("+" + awardScore);
        // Alpha and offset are reset first so a second award starts from full view at its laid-out
        // place.
        viewAwardScore.setAlpha(1.0f);
        viewAwardScore.setTranslationY(0);

        ObjectAnimator translate = ObjectAnimator
                .ofFloat(viewAwardScore, "translationY", 0.0f, -viewAwardScore.getTop())
                .setDuration(600);
        // Only an end value is given, so the fade starts from the alpha set just above.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewAwardScore, "alpha", 0.0f).setDuration(600);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translate, alpha);
        animSet.start();
    }

    @Override
    public String getPageId() {
        return "tc_standpractice_exercise";
    }
}
