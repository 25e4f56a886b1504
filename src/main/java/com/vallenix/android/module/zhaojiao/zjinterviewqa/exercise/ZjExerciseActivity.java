/*
 * Runs a timed mock-interview exercise. It loads the exercise and each question's reading audio,
 * then takes every question through a fixed series of stages while the camera records the user's
 * answer, and submits that answer. The int field stage and dispatchStage work as a small state
 * machine: transitionToStage is the single entry point, and each stage handler schedules the next
 * one through a timer or a player callback. The handlers share questionIndex, exerciseDetail,
 * camera, mediaRecorder and the single ExoPlayer. Loading must finish before any handler reads
 * exerciseDetail, and the camera must be open before recording starts; onPause releases the
 * camera, recorder, timers and playback, and onResume reopens the camera and restarts the current
 * question's flow.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.question.data.accessory.AudioAccessory;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.Question;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.module.interview_qa.student.exercise.SubmitSession;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoView;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.AccessoryUtils;
import unnamed.AndroidSchedulers;
import unnamed.ApiSubscriber;
import unnamed.AudioApi;
import unnamed.AudioPlayerListener;
import unnamed.CameraUtils;
import unnamed.ConfirmCallback;
import unnamed.DataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import unnamed.DimenUtil;
import unnamed.EmptyChecker;
import unnamed.EventStats;
import unnamed.EventTracker;
import unnamed.ExerciseApi;
import unnamed.ExerciseLogger;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseReporter;
import com.google.android.exoplayer2.ExoPlayer;
import unnamed.FeatureSwitch;
import unnamed.ImageElement;
import unnamed.ListUtils;
import unnamed.LogHub;
import com.google.android.exoplayer2.MediaItem;
import unnamed.Observable;
import unnamed.PageIdProvider;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ShareLogger;
import com.google.android.exoplayer2.SimpleExoPlayer;
import unnamed.TimeFormatter;
import unnamed.VideoRecorder;

/**
 * The route carries kePrefix and a numeric exerciseId, both bound into the path-variable fields;
 * onlyWifi and tiCourseSetPrefix arrive as request parameters.
 */
@Route({"/{kePrefix}/zjinterview/exercise/{exerciseId:\\d+}"})
public class ZjExerciseActivity extends BaseActivity {
    // Loading stage. After a successful load the stage is set to STAGE_INIT + 1, which has no case
    // in dispatchStage and only marks that loading is done, so onResume may then restore state.
    private static final int STAGE_INIT = 1;

    // findCamcorderProfile tries these qualities in this order, and the first one the camera
    // supports wins.
    public static int qualityArray[] = {CamcorderProfile.QUALITY_720P,
            CamcorderProfile.QUALITY_1080P,
            CamcorderProfile.QUALITY_LOW,
            CamcorderProfile.QUALITY_HIGH};

    @BindView(R.id.back)
    public View backView;
    @BindView(R.id.bg_video)
    public FbVideoView bgVideoView;
    @BindView(R.id.big_image)
    public ImageView bigImageView;
    // Only passed into each submitted part; nothing else in this class reads it.
    @RequestParam
    public boolean onlyWifi = false;
    @BindView(R.id.question_float_area)
    public View descFloatArea;
    @PathVariable
    public long exerciseId;
    // Set inside the first request of loadExerciseDetail and null until then; most handlers
    // dereference it without a check, so they must only run after loading.
    public ExerciseDetail exerciseDetail;
    @BindView(R.id.exercise_time)
    public TextView exerciseTimeView;
    @BindView(R.id.question_float_bg)
    public View floatBg;
    @PathVariable
    public String kePrefix;
    @BindView(R.id.next_question)
    public TextView nextQuestionView;
    @BindView(R.id.open_question_detail)
    public View openQuestionView;
    @BindView(R.id.question_float_desc)
    public UbbView questionDescView;
    @BindView(R.id.question_index)
    public TextView questionIndexView;
    @BindView(R.id.question_status)
    public TextView questionStatusView;
    @BindView(R.id.student_video)
    public SurfaceView surfaceView;
    @BindView(R.id.viewRoot)
    public ViewGroup viewRoot;
    @BindView(R.id.viewBigContainer)
    public ViewGroup viewBigContainer;
    @BindView(R.id.viewSmallContainer)
    public ViewGroup viewSmallContainer;
    @BindView(R.id.viewContentContainer1)
    public View viewContentContainer1;
    @BindView(R.id.viewContentContainer2)
    public View viewContentContainer2;

    // Forwarded to logging, reporting, navigation and the upload route; defaults to empty when the
    // route omits it.
    @RequestParam
    public String tiCourseSetPrefix = "";

    // Listener attached to player right now; playUri swaps it, so only the latest playback's
    // callbacks reach the stage machine.
    @Nullable
    public Player.Listener playerListener;
    // Five-second countdown before reading starts, run in stage 100.
    public CountDownTimer readCountdownTimer;
    // Per-question answer limit. startAnswerTimer builds it, startAnswerRecording starts it, and
    // when it runs out it submits the answer.
    public CountDownTimer answerTimer;
    // Five-second countdown before answering starts, run in stage 130.
    public CountDownTimer answerCountdownTimer;
    // Wall-clock millis when recording began; submitAnswer subtracts it to get the answer
    // duration.
    public long answerStartTime;
    public Camera camera;
    public CamcorderProfile camcorderProfile;

    @Nullable
    public MediaRecorder mediaRecorder;
    // Path of the current question's recording; submitAnswer checks this file before submitting.
    public String videoFilePath;
    // Zero-based index of the current question; the display number is questionIndex + 1.
    public int questionIndex;
    // Current stage value; the next-button handler and updateNextButtonText also read it to tell
    // the reading stage 110 from the others.
    public int stage;
    public ExoPlayer player;
    // Holder of the preview surface, set when the surface is created and cleared when it is
    // destroyed.
    public SurfaceHolder surfaceHolder;
    public SubmitSession submitSession;

    // Confirmation dialog from the next button, kept so submitAnswerAndAdvance can dismiss it if
    // it is still showing.
    @Nullable
    public AlertDialog alertDialog;
    // Remembers that a camera was open when the activity paused. releaseResources nulls camera, so
    // without this flag onResume could not tell that a reopen is needed.
    private boolean cameraReleasedOnPause;
    // Built once in initPlayer and used by playUri for every URL and raw resource.
    public ProgressiveMediaSource.Factory mediaSourceFactory;

    // Returns the profile for the first entry in qualityArray that the camera supports, or null if
    // it supports none. Example: a camera without 720p but with 1080p gets the 1080p profile, even
    // if it also offers low quality.
    @Nullable
    public static CamcorderProfile findCamcorderProfile(int cameraId) {
        for (int quality : qualityArray) {
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                return CamcorderProfile.get(cameraId, quality);
            }
        }
        return null;
    }


    // Stage 120 handler. It starts the already built answer timer, switches to layout mode 1,
    // stamps answerStartTime and records to a file named after the exercise and the question id.
    // Without an open camera it only shows a toast, so no timer runs and nothing advances until
    // the user acts.
    public final void startAnswerRecording() {
        if (this.camera == null) {
            ToastUtils.showLong("摄像头异常，请退出重新进入");
            return;
        }
        // Started here and not in startAnswerTimer, so the limit only counts down while the answer
        // is being recorded.
        this.answerTimer.start();
        this.updateNextButtonText(this.questionIndex, this.exerciseDetail.getQuestionNum());
        this.setStatusText("作答中");
        this.applyLayoutMode(1);
        this.answerStartTime = System.currentTimeMillis();
        this.nextQuestionView.setEnabled(true);
        this.nextQuestionView.setVisibility(View.VISIBLE);
        long userQuestionId = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex).getQuestionId();
        // For example, exerciseId 7 and question id 42 give the name a_mnms_7_42; VideoRecorder
        // builds the full path from it.
        String videoFileName = String.format("a_mnms_%s_%s", this.exerciseId, userQuestionId);
        this.videoFilePath = VideoRecorder.createFilePath(getApplicationContext(), videoFileName);

        try {
            this.mediaRecorder = VideoRecorder.startRecording(this.camera, this.surfaceHolder, this.camcorderProfile, this.videoFilePath);
        } catch (Exception e) {
            // Cancelling the timer keeps it from later calling submitAnswerAndAdvance for a
            // recording that never started.
            this.answerTimer.cancel();
            ToastUtils.showLong("摄像头异常，请退出重新进入");
            LogHub.logger.error(ExternalMarker.create("mnms"), "questionAnswerStart record exception", e);
            e.printStackTrace();
        }

    }

    // Stage 110 handler. Because stage is already 110, updateNextButtonText labels the button as
    // the skip-reading action. With no audio or an empty URL it moves straight to the answer
    // countdown; otherwise the reading audio plays, and either its end or a playback error moves
    // to stage 130.
    public final void playReadingAudio() {
        this.setStatusText("读题中");
        this.nextQuestionView.setEnabled(true);
        this.nextQuestionView.setVisibility(View.VISIBLE);
        this.updateNextButtonText(this.questionIndex, this.exerciseDetail.getQuestionNum());
        MediaMeta audio = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex).getInterviewQuestion().getReadingAudio();
        if (audio == null || EmptyChecker.isEmpty(audio.getUrl())) {
            this.transitionToStage(130);
        } else {
            // This listener is bound to this playback only: playUri detaches it when the next
            // sound starts, and stopPlayer detaches it on skip.
            playUrl(audio.getUrl(), new Player.Listener() {

                @Override
                public void onPlayerError(PlaybackException playbackException) {
                    transitionToStage(130);
                }


                @Override
                public void onPlaybackStateChanged(int state) {
                    // 4: playback ended
                    if (4 == state) {
                        transitionToStage(130);
                    }
                }
            });
        }
    }

    // Stage 100 handler. It rebuilds the answer timer for the current question so the time display
    // shows the full limit, uses layout mode 0, and runs a five-second countdown that moves to
    // stage 110. It also loads the question text into the floating panel and enables the button
    // that opens it.
    public final void startReadCountdown() {
        this.startAnswerTimer();
        this.showReadStartCountdown(5);
        this.questionStatusView.setVisibility(View.VISIBLE);
        this.applyLayoutMode(0);
        // Cancelling the earlier countdown keeps two timers from both calling
        // transitionToStage(110).
        if (this.readCountdownTimer != null) {
            this.readCountdownTimer.cancel();
        }

        this.readCountdownTimer = new CountDownTimer(5000, 1000L) {
            @Override
            public void onFinish() {
                transitionToStage(110);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so any remaining time from 2000 to 2999 ms shows 2.
                // The initial 5 is drawn before the timer starts.
                int seconds = (int) (millisUntilFinished / 1000L);
                showReadStartCountdown(seconds);
                // The listening cue plays on the tick that reads 2.
                if (seconds == 2) {
                    playRawSoundResource(R.raw.zjinterview_sound_listener);
                }
            }
        }.start();
        this.openQuestionView.setEnabled(true);
        String desc = this.exerciseDetail.getQuestion(this.questionIndex).getInterviewQuestion().getContent();
        this.questionDescView.setUbb(desc);
    }

    // Colours only the formatted time. The span starts after the seven-character prefix (six
    // characters and a space) and runs for the length of the formatted string; for a
    // five-character time it covers characters 7 to 12.
    public final void showTimeLeftHighlighted(long sec) {
        String time = TimeFormatter.format(sec);
        SpannableString spString = new SpannableString(String.format("作答剩余时间 %s", time));
        spString.setSpan(new ForegroundColorSpan(this.getResources().getColor(com.vallenix.android.module.interview_qa.R.color.fb_yellow)), "作答剩余时间 ".length(), String.valueOf(time).length() + "作答剩余时间 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.exerciseTimeView.setText(spString);
    }

    public final void showTimeLeft(long sec) {
        this.exerciseTimeView.setText(String.format("作答剩余时间 %s", TimeFormatter.format(sec)));
    }

    public final void showAnswerStartCountdown(int sec) {
        SpannableString spString = new SpannableString(String.format("%s 秒后开始作答", sec));
        // The span covers exactly the digits of sec: for 5 that is character 0 only, for 10 it is
        // characters 0 and 1.
        spString.setSpan(new ForegroundColorSpan(this.getResources().getColor(com.vallenix.android.module.interview_qa.R.color.fb_yellow)), 0, ("" + sec).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setStatusText(spString);
    }

    // Callers pass questionIndex + 1, so the first question shows as 1 of the total.
    public final void showQuestionIndex(int index, int total) {
        this.questionIndexView.setText(String.format("%s/%s 题", index, total));
    }

    public final void showReadStartCountdown(int sec) {
        SpannableString spString = new SpannableString(String.format("%s 秒后开始读题", sec));
        spString.setSpan(new ForegroundColorSpan(this.getResources().getColor(com.vallenix.android.module.interview_qa.R.color.fb_yellow)), 0, ("" + sec).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setStatusText(spString);
    }

    public final void setStatusText(CharSequence charSequence) {
        this.questionStatusView.setText(charSequence);
    }

    // Picks the button label: the skip-reading label during stage 110; otherwise the finish label
    // on the last question and the next-question label before it. Example: with 3 questions, index
    // 2 gives 2 + 1 >= 3, so the finish label.
    public final void updateNextButtonText(int questionIndex, int questionNum) {
        if (this.stage == 110) {
            this.nextQuestionView.setText("跳过读题");
        } else if (questionIndex + 1 >= questionNum) {
            this.nextQuestionView.setText("完成");
        } else {
            this.nextQuestionView.setText("下一题");
        }
    }

    // Detaching the listener first means callbacks from the stopped playback no longer reach the
    // stage machine.
    public final void stopPlayer() {
        if (this.playerListener != null) {
            this.player.removeListener(this.playerListener);
        }
        this.player.stop();
    }

    // Ends the current answer and moves on. It cancels the answer timer, closes any confirmation
    // dialog and hides the next button so the answer cannot be sent twice, then submits the
    // recording while a progress dialog shows. On error the button comes back so the user can
    // retry; on success questionIndex advances, and either the exercise finishes or the next
    // question starts again at stage 100.
    public final void submitAnswerAndAdvance() {
        if (this.answerTimer != null) {
            this.answerTimer.cancel();
        }
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.nextQuestionView.setEnabled(false);
        this.nextQuestionView.setVisibility(View.INVISIBLE);
        submitAnswer()
                .C0(Schedulers.b())
                .j0(AndroidSchedulers.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        ZjExerciseActivity.this.getDialogManager().dismissProgress();
                        nextQuestionView.setEnabled(true);
                        nextQuestionView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Integer num) {
                        ZjExerciseActivity.this.getDialogManager().dismissProgress();
                        int questionNum = exerciseDetail.getQuestionNum();
                        ++ZjExerciseActivity.this.questionIndex;
                        // Example: with 3 questions, submitting index 2 makes questionIndex 3,
                        // which is past the end, so the upload page opens and the activity
                        // finishes.
                        if (ZjExerciseActivity.this.questionIndex >= questionNum) {
                            finishAndUpload();
                        } else {
                            // questionIndex is now the next question's zero-based index, so adding
                            // 1 gives its display number.
                            showQuestionIndex(ZjExerciseActivity.this.questionIndex + 1, questionNum);
                            updateNextButtonText(ZjExerciseActivity.this.questionIndex, ZjExerciseActivity.this.exerciseDetail.getQuestionNum());
                            nextQuestionView.setEnabled(false);
                            nextQuestionView.setVisibility(View.INVISIBLE);
                            transitionToStage(100);
                        }
                    }
                });
    }

    // Stops recording and checks the file. A missing path, a non-file or a zero-length file is
    // reported with a toast and logged, and no SubmitPart is built. Otherwise it builds a part for
    // the current questionIndex and hands it to submitSession; the caller increments questionIndex
    // only after that succeeds.
    public final Observable<Integer> submitAnswer() {
        VideoRecorder.stopRecording(this.mediaRecorder);
        // The recording counts only if its file exists and is not empty
        boolean has = this.videoFilePath != null;
        if (has) {
            File file = new File(this.videoFilePath);
            has = file.isFile() && file.exists() && file.length() != 0;
        }

        if (!has) {
            ToastUtils.showLong("视频录制异常，请退出重新进入");
            EventTracker.getInstance().log("mnms", null, "submitAnswer video empty");
            return Observable.L(new Exception("record video empty"));
        } else {
            // Time from the start of recording to this call, in milliseconds; a start at 1000 and
            // a call at 61000 give 60000.
            long answerTime = System.currentTimeMillis() - this.answerStartTime;
            int userQuestionId = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex).getQuestionId();
            SubmitSession.SubmitPart part = new SubmitSession.SubmitPart();
            part.setAnswerTime(answerTime);
            part.setCurrTime(System.currentTimeMillis());
            part.setExerciseId(this.exerciseId);
            part.setFilePath(this.videoFilePath);
            part.setIndex(this.questionIndex);
            part.setKePrefix(this.kePrefix);
            part.setOnlyWifi(this.onlyWifi);
            part.setQuestionId(userQuestionId);

            return this.submitSession.submitAnswer(part);
        }
    }

    // Stages should change only here. The field is set before dispatching so that handlers such as
    // playReadingAudio and updateNextButtonText see the new stage.
    public final void transitionToStage(int stage) {
        this.stage = stage;
        this.dispatchStage(stage);
    }

    // Runs after loading and on every resume. Status 0 or 1 continues the exercise here: the first
    // question starts with the attention video, a later one goes straight to the intro, and the
    // question counter, time display and answer timer are set up. Any other status sends the user
    // to the page navigateByStatus picks and finishes this screen. When called on resume it
    // restarts the current question from the start of its flow.
    public final void restoreState() {
        if (this.exerciseDetail.getStatus() == 0 || this.exerciseDetail.getStatus() == 1) {
            this.updateNextButtonText(this.questionIndex, this.exerciseDetail.getQuestionNum());
            if (this.questionIndex == 0) {
                this.applyLayoutMode(0);
                this.nextQuestionView.setEnabled(false);
                this.nextQuestionView.setVisibility(View.INVISIBLE);
                this.questionStatusView.setVisibility(View.INVISIBLE);
                this.playAttentionVideo();
            } else {
                this.startIntro();
            }
            this.showQuestionIndex(this.questionIndex + 1, this.exerciseDetail.getUserInterviewQuestions().size());
            this.questionIndexView.setVisibility(View.VISIBLE);
            this.exerciseTimeView.setVisibility(View.VISIBLE);
            this.startAnswerTimer();
            ExerciseReporter.report(this.tiCourseSetPrefix, this.exerciseDetail.getStatus() == 0);
        } else {
            ExerciseNavigator.navigateByStatus(this, this.exerciseDetail.getStatus(), this.kePrefix, this.exerciseId, this.tiCourseSetPrefix);
            finish();
        }
    }

    // Starts the looping, muted background video and enters stage 100 with the next button hidden.
    public final void startIntro() {
        playBackgroundVideo();
        this.nextQuestionView.setEnabled(false);
        this.nextQuestionView.setVisibility(View.INVISIBLE);
        this.transitionToStage(100);
    }

    // Sets up all click handlers, the image zoom in the question text, the preview surface
    // callback and the status label's look; onCreate calls it first.
    public final void bindListeners() {
        this.backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        this.nextQuestionView.setOnClickListener(v -> {
            // During reading the button skips: it stops the audio and goes to the answer
            // countdown. In any other stage it asks for confirmation, with wording that depends on
            // whether this is the last question.
            if (this.stage == 110) {
                this.stopPlayer();
                this.transitionToStage(130);
                ExerciseLogger.log(this.tiCourseSetPrefix, this, "ky.mockinterview.detail.skip");
            } else {
                boolean isFinish = this.questionIndex + 1 >= this.exerciseDetail.getQuestionNum();
                String tityle = isFinish ? "确认完成作答" : "确定完成本题作答，并进入下一题";
                if (isFinish) {
                    EventStats.track(60011330L);
                    ExerciseLogger.log(this.tiCourseSetPrefix, this, "ky.mockinterview.detail.finish");
                } else {
                    ExerciseLogger.log(this.tiCourseSetPrefix, this, "ky.mockinterview.detail.next");
                }

                beforeShowDialog();
                AlertDialog.Builder c = new AlertDialog.Builder(this);
                c.setDialogManager(this.getDialogManager());
                c.setMessage(tityle);
                c.setNegativeButton("返回");
                c.setPositiveButton("确认");
                c.setListener(new ConfirmCallback(this));
                this.alertDialog = c.build();
                this.alertDialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.openQuestionView.setOnClickListener(v -> {
            this.floatBg.setVisibility(View.VISIBLE);
            this.descFloatArea.setVisibility(View.VISIBLE);
            ExerciseLogger.log(this.tiCourseSetPrefix, this, "ky.mockinterview.detail.word");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        this.openQuestionView.setEnabled(false);
        this.questionDescView.setTextColor(this.getResources().getColor(com.vallenix.android.module.interview_qa.R.color.fb_white));
        this.questionDescView.setTextSize(DimenUtil.dp2px(13.0f));
        // Tapping an image in the question text shows its bitmap full size and returns true;
        // anything else, including an image without a bitmap, returns false.
        this.questionDescView.setElementClickListener((element, x, y) -> {
            if_else:
            {
                if (element instanceof ImageElement) {
                    Bitmap bitmap = ((ImageElement) element).getBitmap();
                    if (bitmap != null) {
                        this.bigImageView.setVisibility(View.VISIBLE);
                        this.bigImageView.setImageBitmap(bitmap);
                        // Leaves the labelled block and skips the return false below it.
                        break if_else;
                    }
                }
                return false;
            }

            return true;
        });
        // Tapping the enlarged image hides it again.
        this.bigImageView.setOnClickListener(v -> {
            this.bigImageView.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the dim background closes the question panel.
        this.floatBg.setOnClickListener(v -> {
            this.floatBg.setVisibility(View.GONE);
            this.descFloatArea.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.bgVideoView.setScaleType(4);
        this.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {


            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            }

            // Either this callback or openCamera may run first, so both call attachPreview, which
            // starts the preview only once both the surface and the camera exist.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                attachPreview();
            }

            // Clearing the holder makes attachPreview do nothing until a new surface exists.
            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                ZjExerciseActivity.this.surfaceHolder = null;
            }
        });
        this.questionStatusView.setBackgroundResource(R.drawable.zjinterview_rec_66000000);
        this.questionStatusView.setPadding(DimenUtil.dp2px(16.0f), DimenUtil.dp2px(8.0f), DimenUtil.dp2px(16.0f), DimenUtil.dp2px(8.0f));
        // Style 1 is Typeface.BOLD.
        this.questionStatusView.setTypeface(Typeface.defaultFromStyle(1));
        this.questionStatusView.setTextSize(19.0f);
    }

    // Starts the camera preview on the surface only when both the holder and the camera are set.
    public final void attachPreview() {

        if (this.surfaceHolder == null) {
            return;
        }

        if (this.camera == null) {
            return;
        }

        CameraUtils.startPreview(this.camera, this.surfaceHolder);
    }

    // Mode 0 makes the small container a top-right thumbnail and has the big one fill the parent;
    // any other value swaps their roles. Nothing changes unless both containers have a child. Mode
    // 0 is used while counting down and reading, mode 1 while recording.
    public final void applyLayoutMode(int moe) {
        if (this.viewBigContainer.getChildCount() > 0 && this.viewSmallContainer.getChildCount() > 0) {
            ConstraintLayout.LayoutParams clpSmall = (ConstraintLayout.LayoutParams) this.viewSmallContainer.getLayoutParams();
            ConstraintLayout.LayoutParams clpBig = (ConstraintLayout.LayoutParams) this.viewBigContainer.getLayoutParams();
            if (moe == 0) {
                // The thumbnail takes 23% of the parent's width at a 1.77:1 ratio, so on a 1000 px
                // wide parent it is 230 px wide and about 130 px high.
                clpSmall.matchConstraintPercentWidth = 0.23f;
                clpSmall.dimensionRatio = "1.77:1";
                // -1 is ConstraintLayout's UNSET and 0 its PARENT_ID, so the thumbnail is anchored
                // only to the parent's top and right edges.
                clpSmall.leftToLeft = -1;
                clpSmall.rightToRight = 0;
                clpSmall.bottomToBottom = -1;
                clpSmall.topToTop = 0;
                clpSmall.topMargin = DimenUtil.dp2px(15.0f);
                clpSmall.rightMargin = DimenUtil.dp2px(28.0f);
                clpBig.matchConstraintPercentWidth = 1.0f;
                clpBig.dimensionRatio = null;
                clpBig.leftToLeft = 0;
                clpBig.bottomToBottom = 0;
                clpBig.rightToRight = 0;
                clpBig.topToTop = 0;
                clpBig.topMargin = DimenUtil.dp2px(0.0f);
                clpBig.rightMargin = DimenUtil.dp2px(0.0f);
                // Removing and re-adding the two content containers sets their drawing order,
                // since later children are drawn on top. Container1 goes to index 0 here and to
                // index 1 in the other mode; container2 always goes to index 2.
                this.viewRoot.removeView(this.viewContentContainer1);
                this.viewRoot.removeView(this.viewContentContainer2);
                this.viewRoot.addView(this.viewContentContainer1, 0);
                this.viewRoot.addView(this.viewContentContainer2, 2);
            } else {
                clpSmall.matchConstraintPercentWidth = 1.0f;
                clpSmall.dimensionRatio = null;
                clpSmall.leftToLeft = 0;
                clpSmall.rightToRight = 0;
                clpSmall.topToTop = 0;
                clpSmall.bottomToBottom = 0;
                clpSmall.topMargin = DimenUtil.dp2px(0.0f);
                clpSmall.rightMargin = DimenUtil.dp2px(0.0f);
                clpBig.matchConstraintPercentWidth = 0.23f;
                clpBig.dimensionRatio = "1.77:1";
                clpBig.leftToLeft = -1;
                clpBig.bottomToBottom = -1;
                clpBig.rightToRight = 0;
                clpBig.topToTop = 0;
                clpBig.topMargin = DimenUtil.dp2px(15.0f);
                clpBig.rightMargin = DimenUtil.dp2px(28.0f);
                this.viewRoot.removeView(this.viewContentContainer1);
                this.viewRoot.removeView(this.viewContentContainer2);
                this.viewRoot.addView(this.viewContentContainer1, 1);
                this.viewRoot.addView(this.viewContentContainer2, 2);
            }

            // Setting the params back makes the view lay out again with the changed constraints.
            this.viewSmallContainer.setLayoutParams(clpSmall);
            this.viewBigContainer.setLayoutParams(clpBig);
        }
    }

    // Asks for camera, microphone and storage permissions. onPermissionResult opens the camera
    // when they are granted and finishes the screen when they are denied.
    public final void requestPermissions() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        permissionRequest.request(new PermissionCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjinterview_exercise_activity;
    }

    // In tiku mode the page id is a fixed string; otherwise PageIdProvider supplies it.
    @Override
    public String getPageId() {
        return FeatureSwitch.isTikuMode() ? "ky.mockinterview.detail" : PageIdProvider.getPageId(this);
    }

    // When a submit session and an exercise exist, opens the upload page for this exercise with
    // tiCourseSetPrefix as a query parameter. The activity finishes and the event is logged in
    // every case.
    public final void finishAndUpload() {
        if (this.submitSession != null && this.exerciseDetail != null) {
            String path = String.format("/%s/zjmnms/student/exercise/%s/upload?tiCourseSetPrefix=%s", this.kePrefix, this.exerciseDetail.getExerciseId(), this.tiCourseSetPrefix);
            Router.getInstance().open(this, path);
        }

        this.finish();
        ShareLogger.log(1011);
    }

    // One player serves both the reading audio and the countdown cue sounds; the progressive
    // source factory is kept for playUri.
    public final void initPlayer() {

        player = new SimpleExoPlayer.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.getBaseContext(), "sampleapp");
        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractors);
    }


    // Opens the camera that CameraUtils picks. If opening throws, it only shows a toast and camera
    // stays null, so startAnswerRecording later refuses to record; if opening returns null, the
    // activity finishes. On success it picks a recording profile, locks the camera and starts the
    // preview if the surface is ready.
    public final void openCamera() {
        int cameraId = CameraUtils.getCameraId();

        try {
            this.camera = CameraUtils.open(cameraId);
        } catch (Exception e) {
            ToastUtils.showShort("前置摄像头目前不可用，请退出重试!");
            return;
        }
        if (this.camera == null) {
            ToastUtils.showShort("摄像头初始化出错！");
            this.finish();
            return;
        }
        this.camcorderProfile = findCamcorderProfile(cameraId);
        this.camera.lock();
        this.attachPreview();
    }


    // Loads the exercise, then each question's reading audio in a second request, through one of
    // two back ends chosen by FeatureSwitch. Each branch stores exerciseDetail from the first
    // response and attaches a MediaMeta with the found URL to each question. It then creates the
    // submit session, resumes at the count of answered questions and calls restoreState. A failure
    // finishes the activity.
    public final void loadExerciseDetail() {
        if (FeatureSwitch.isAudioMode()) {
            ExerciseApi.create(kePrefix).getExercise(exerciseId).Q(rsp -> {
                this.exerciseDetail = rsp.getData();
                int n = exerciseDetail.getQuestionNum();
                // Both arrays are filled in question order, so the ids and course ids sent in the
                // second request line up by position.
                int[] qIdsList = new int[n];
                int[] courseIdList = new int[exerciseDetail.getQuestionNum()];

                for (int i = 0; i < n; i++) {
                    qIdsList[i] = exerciseDetail.getUserInterviewQuestions().get(i).getInterviewQuestion().getTikuQuestionId();
                    courseIdList[i] = exerciseDetail.getUserInterviewQuestions().get(i).getInterviewQuestion().getTikuCourseId();
                }
                return AudioApi.create().getQuestionAudios(ListUtils.join(qIdsList, ","), ListUtils.join(courseIdList, ","));
            }).subscribe(new ApiObserverCommon<BaseRsp<List<QuestionAudio>>>(this) {
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    ZjExerciseActivity.this.finish();
                }

                @Override
                public void onSuccess(BaseRsp<List<QuestionAudio>> rsp) {
                    // A response that failed or has no data shows the server's message and
                    // finishes the activity.
                    if (!rsp.isSuccess() || rsp.getData() == null) {
                        ToastUtils.showShort(rsp.getMsg());
                        ZjExerciseActivity.this.finish();
                        return;
                    }
                    // Moving off STAGE_INIT lets onResume call restoreState from now on.
                    stage = STAGE_INIT + 1;
                    List<UserQuestion> userQuestionList = exerciseDetail.getUserInterviewQuestions();
                    for (int i = 0; i < userQuestionList.size(); ++i) {
                        Question quesObj = userQuestionList.get(i).getInterviewQuestion();
                        MediaMeta mm = new MediaMeta();
                        mm.setUrl(this.findAudioUrl(rsp.getData(), quesObj.getTikuQuestionId()));
                        quesObj.setReadingAudio(mm);
                    }
                    submitSession = SubmitSession.create(1);
                    // The count of answered questions is also the zero-based index of the first
                    // unanswered one: with 2 answered, index 2 is the third question.
                    questionIndex = exerciseDetail.getCurrentAnsweredQuestionNum();
                    restoreState();
                }

                // Matches a question by the second underscore-separated part of the audio's biz
                // id; for example, biz id a_42_b matches question id 42. Returns an empty string
                // when nothing matches, which leaves playReadingAudio an empty URL to check.
                public final String findAudioUrl(List<QuestionAudio> data, long qid) {
                    if (data == null) {
                        return "";
                    }
                    Iterator<QuestionAudio> it = data.iterator();
                    while (it.hasNext()) {
                        QuestionAudio audio = it.next();
                        if (audio == null) {
                            continue;
                        } else {
                            String bizId = String.valueOf(qid);
                            String[] bizSplit = audio.getBizId().split("_");
                            if (bizId.equals(bizSplit[1])) {
                                return audio.getAudioFilePath();
                            }
                        }
                    }

                    return "";
                }
            });
        }

        // 接口路由控制

        if (FeatureSwitch.isTikuMode()) {
            ExerciseApi.create(kePrefix).getExercise(exerciseId).Q(rsp -> {
                this.exerciseDetail = rsp.getData();
                int n = exerciseDetail.getQuestionNum();
                int[] qIdsList = new int[n];
                int[] courseIdList = new int[exerciseDetail.getQuestionNum()];

                for (int i = 0; i < n; i++) {
                    qIdsList[i] = exerciseDetail.getUserInterviewQuestions().get(i).getInterviewQuestion().getTikuQuestionId();
                    courseIdList[i] = exerciseDetail.getUserInterviewQuestions().get(i).getInterviewQuestion().getTikuCourseId();
                }
                // This back end is asked for the full questions, and their audio accessories
                // supply the URLs.
                return AudioApi.create().getQuestions(tiCourseSetPrefix, ListUtils.join(qIdsList, ","));
            }).subscribe(new ApiObserverCommon<List<com.vallenix.android.business.question.data.Question>>(this) {
                @Override
                public void onFailed(Throwable th) {
                    super.onFailed(th);
                    ZjExerciseActivity.this.finish();
                }

                @Override
                public void onSuccess(List<com.vallenix.android.business.question.data.Question> questions) {
                    // A null list finishes the activity. An empty list still goes on, with every
                    // reading audio URL left empty.
                    if (questions == null) {
                        ToastUtils.showShort("拉取音频失败");
                        ZjExerciseActivity.this.finish();
                        return;
                    }
                    stage = STAGE_INIT + 1;
                    List<UserQuestion> userQuestionList = exerciseDetail.getUserInterviewQuestions();
                    for (int i = 0; i < userQuestionList.size(); ++i) {
                        Question quesObj = userQuestionList.get(i).getInterviewQuestion();
                        MediaMeta mm = new MediaMeta();
                        mm.setUrl(this.findAudioUrl(questions, quesObj.getTikuQuestionId()));
                        quesObj.setReadingAudio(mm);
                    }
                    submitSession = SubmitSession.create(1);
                    questionIndex = exerciseDetail.getCurrentAnsweredQuestionNum();
                    restoreState();
                }

                // Matches by question id and returns the URL of the accessory that AccessoryUtils
                // finds for 185. A matching question without that accessory is skipped and the
                // scan goes on. Returns an empty string when nothing matches.
                public final String findAudioUrl(List<com.vallenix.android.business.question.data.Question> data, long qid) {
                    if (data == null) {
                        return "";
                    }
                    Iterator<com.vallenix.android.business.question.data.Question> it = data.iterator();
                    while (it.hasNext()) {
                        com.vallenix.android.business.question.data.Question quesObj = it.next();
                        if (quesObj == null) {
                            continue;
                        } else {
                            if (quesObj.id == qid) {
                                AudioAccessory acc = (AudioAccessory) AccessoryUtils.getAccessory(quesObj.getAccessories(), 185);
                                if (acc == null)
                                    continue;
                                return acc.url;
                            }
                        }
                    }

                    return "";
                }
            });
        }


        // Runs at once, before either request has answered.
        nextQuestionView.setVisibility(View.INVISIBLE);

    }

    // Order matters: listeners and the player exist before loading starts, and the stage begins at
    // STAGE_INIT so onResume does not restore half-loaded state. Permissions are requested while
    // the load is under way.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bindListeners();
        this.initPlayer();
        this.stage = 1;
        this.transitionToStage(1);
        this.requestPermissions();
        ExerciseLogger.logEnter(this.tiCourseSetPrefix, this);
    }

    // Releases timers, camera and recorder first, then the background video view and the shared
    // player.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.releaseResources();
        this.bgVideoView.release();
        if (this.player != null) {
            this.player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The OR keeps the flag set if the activity pauses again before a resume has reopened the
        // camera.
        this.cameraReleasedOnPause = this.cameraReleasedOnPause || this.camera != null;
        this.releaseResources();
    }

    // Resumes the background video and reopens the camera if pausing closed it. Once loading is
    // done it restarts the current question through restoreState, because onPause cancelled its
    // timers and recording.
    @Override
    public void onResume() {
        super.onResume();
        if (this.bgVideoView != null) {
            FbVideoView fbVideoView = this.bgVideoView;
            if (fbVideoView != null)
                fbVideoView.resume();
        }
        if (this.cameraReleasedOnPause && this.camera == null) {
            this.cameraReleasedOnPause = false;
            this.openCamera();
        }
        if (this.stage != 1 && this.exerciseDetail != null) {
            this.restoreState();
        }
    }


    // Asks before leaving. Only the negative button finishes the activity; the positive one keeps
    // the user answering.
    @Override
    public void onBackPressed() {
        beforeShowDialog();
        AlertDialog.Builder c = new AlertDialog.Builder(this);
        c.setDialogManager(getDialogManager());
        c.setMessage("现在离开当前作答题目不会被保存\n确认要离开吗？");
        c.setNegativeButton("确认离开");
        c.setPositiveButton("继续作答");
        c.setListener(new AlertDialog.Listener() {
            @Override
            public void onNegativeClick() {
                finish();
            }
        });
        AlertDialog ad = c.build();
        ad.show();
    }


    // A grant opens the camera; a denial shows a toast and closes the screen.
    public void onPermissionResult(boolean barr) {
        if (barr) {
            openCamera();
        } else {
            ToastUtils.showShort("请允许相应权限");
            finish();
        }
    }

    // Stages: 1 load, 100 countdown before reading, 110 reading audio,
    // 130 countdown before answering, 120 recording the answer
    public final void dispatchStage(int stage) {
        // Values without a case, such as STAGE_INIT + 1 after loading, do nothing.
        switch (stage) {
            case STAGE_INIT:
                loadExerciseDetail();
                break;
            case 100:
                startReadCountdown();
                break;
            case 110:
                playReadingAudio();
                break;
            case 120:
                startAnswerRecording();
                break;
            case 130:
                startAnswerCountdown();
                break;
        }
    }


    // Stops everything that could still change the stage or hold the hardware: all three timers,
    // both players, the recorder and the camera. Nulling mediaRecorder and camera lets later null
    // checks, in onResume and startAnswerRecording, see that they are gone.
    public final void releaseResources() {
        if (this.readCountdownTimer != null) {
            this.readCountdownTimer.cancel();
        }

        if (this.answerTimer != null) {
            this.answerTimer.cancel();
        }

        if (this.answerCountdownTimer != null) {
            this.answerCountdownTimer.cancel();
        }

        this.bgVideoView.pause();
        if (this.player != null) {
            this.player.stop();
        }

        if (this.mediaRecorder != null) {
            VideoRecorder.release(this.mediaRecorder);
            this.mediaRecorder = null;
        }

        if (this.camera != null) {
            CameraUtils.release(this.camera);
            this.camera = null;
        }
    }

    // Replaces the current listener before loading the new source, so callbacks from an earlier
    // playback never reach it; a null listener leaves none attached. Playback starts from position
    // 0 as soon as the player is ready.
    public final void playUri(Uri uri, @Nullable Player.Listener listener) {
        if (this.playerListener != null) {
            this.player.removeListener(this.playerListener);
        }
        this.playerListener = listener;
        if (listener != null) {
            this.player.addListener(this.playerListener);
        }
        this.player.setMediaSource(this.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
        this.player.seekTo(0L);
    }

    public final void playUrl(String url, @Nullable Player.Listener listener) {
        this.playUri(Uri.parse(url), listener);
    }

    // Plays the exercise's background video muted and loops it by seeking to 0 and restarting on
    // completion.
    public final void playBackgroundVideo() {
        MediaMeta mm = this.exerciseDetail.getInterviewQuiz().getBackgroundVideo();
        this.bgVideoView.setVideoPath(mm.getUrl(), new DataSourceFactory.Builder(getBaseContext()).build());
        if (this.bgVideoView.getPlayer() instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) this.bgVideoView.getPlayer()).setVolume(0.0f);
        }
        this.bgVideoView.start();

        this.bgVideoView.setMediaListener(new AudioPlayerListener() {
            @Override
            public void onComplete() {
                bgVideoView.seekTo(0);
                bgVideoView.start();
            }
        });
    }

    // Plays the attention media and moves to the intro when it completes; without attention media
    // the intro starts at once.
    public final void playAttentionVideo() {
        MediaMeta mm = this.exerciseDetail.getInterviewQuiz().getAttentionMedia();
        if (mm == null) {
            this.startIntro();
            return;
        }
        this.bgVideoView.setVideoPath(mm.getUrl(), new DataSourceFactory.Builder(getBaseContext()).build());
        if (this.bgVideoView.getPlayer() instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) this.bgVideoView.getPlayer()).setVolume(100.0f);
        }
        this.bgVideoView.start();

        this.bgVideoView.setMediaListener(new AudioPlayerListener() {
            @Override
            public void onComplete() {
                startIntro();
            }
        });
    }

    // Passes no listener, so starting a cue sound also detaches any reading-audio listener.
    public final void playRawSoundResource(int res) {
        // The player opens and closes the raw resource itself, so no data source is held open
        // here.
        this.playUri(RawResourceDataSource.buildRawResourceUri(res), null);
    }

    // Stage 130 handler: a five-second countdown with the next button hidden. It plays the answer
    // cue on the tick that reads 2 and moves to stage 120 when done. Any earlier countdown is
    // cancelled first, so stage 120 is entered only once.
    public final void startAnswerCountdown() {
        this.showAnswerStartCountdown(5);
        this.questionStatusView.setVisibility(View.VISIBLE);
        this.nextQuestionView.setVisibility(View.INVISIBLE);
        if (this.answerCountdownTimer != null) {
            this.answerCountdownTimer.cancel();
        }
        this.answerCountdownTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onFinish() {
                ZjExerciseActivity.this.transitionToStage(120);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000L);
                ZjExerciseActivity.this.showAnswerStartCountdown(seconds);
                if (seconds == 2) {
                    ZjExerciseActivity.this.playRawSoundResource(R.raw.zjinterview_sound_answer);
                }
            }
        };
        this.answerCountdownTimer.start();
    }

    // Builds a new answer timer for the current question's limit, given in milliseconds, and shows
    // the full limit in seconds; startAnswerRecording starts it. Each tick shows the remaining
    // seconds, highlighted once 30 s or less remain, and running out submits the answer.
    public final void startAnswerTimer() {
        long answerLimitedTime = this.exerciseDetail.getQuestion(this.questionIndex).getInterviewQuestion().getLimitTime();
        if (this.answerTimer != null) {
            this.answerTimer.cancel();
        }

        this.showTimeLeft(answerLimitedTime / 1000L);
        this.answerTimer = new CountDownTimer(answerLimitedTime, 1000L) {

            @Override
            public void onFinish() {
                ZjExerciseActivity.this.submitAnswerAndAdvance();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000L;
                // Example: 29500 ms left shows 29 highlighted, while 31000 ms shows 31 plain.
                if (millisUntilFinished <= 30000L) {
                    ZjExerciseActivity.this.showTimeLeftHighlighted(seconds);
                } else {
                    ZjExerciseActivity.this.showTimeLeft(seconds);
                }
            }
        };
    }
}
