/*
 * Runs a timed Mandarin reading practice over the chapters of an IntroduceData, one chapter at a
 * time, then submits the collected scores and opens the report screen. A shared StudyReporter
 * timer calls timerCallback once per tick: the callback counts down, starts the Xunfei recorder at
 * zero, and stops it when the recorded seconds reach the chapter duration. The recognizer's result
 * callback stores the score in submitBean and calls showNextQuestion, which moves chapterIndex
 * forward. When no chapters remain, showNextQuestion calls submitPractise. The onCreate order
 * matters: submitBean, recordSeconds and timerCallback must all exist before startPractise shows
 * the first question.
 */
package com.vallenix.android.mandarin.ui.exercise;

import android.Manifest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutPractiseBinding;
import com.vallenix.android.mandarin.ui.exercise.widget.CompositionPractiseView;
import com.vallenix.android.mandarin.ui.exercise.widget.ParagraphPractiseView;
import com.vallenix.android.mandarin.ui.exercise.widget.RecordAniView;
import com.vallenix.android.mandarin.ui.exercise.widget.SyllablePractiseView;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.vallenix.android.mandarin.ui.introduce.data.IntroduceData;
import com.vallenix.android.mandarin.ui.practise.data.ResultData;
import com.vallenix.android.mandarin.ui.practise.data.SubmitBean;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.report.data.ReportBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.io.File;
import java.util.List;
import java.util.UUID;

import unnamed.AppHolder;
import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.PermissionRequest;
import unnamed.PractiseResultUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatsTracker;
import unnamed.StudyReporter;
import unnamed.eye;

@Route("/mandarin/practise")
public class PractiseActivity extends BaseActivity implements RecordAniView.VolumeListener {
    public MandarinActivityLayoutPractiseBinding binding;

    /**
     * The value 10 also picks a 5-second countdown instead of 7 and picks the quick-mode prompt
     * clips.
     */
    @RequestParam
    public int exerciseType; // 快速练习：10，其他为原题练习
    @RequestParam
    public IntroduceData introduceData;

    /**
     * Starts at -1 so that the first showNextQuestion increment lands on chapter 0; it equals
     * chapters.size() once every chapter has been shown.
     */
    public int chapterIndex = -1;
    /**
     * Read by RecordAniView through getVolume; it is held at 0 whenever the recognizer is not
     * recording.
     */
    public float volume;
    public XunfeiSpeechRecognizer speechRecognizer;
    public StudyReporter timer;
    /**
     * Assigned in setListeners and added to or removed from the shared timer around each question;
     * it must be assigned before the first showNextQuestion registers it.
     */
    public StudyReporter.TimerCallback timerCallback;

    /**
     * Compared with the absolute value of a negative countdownSeconds to decide when recording
     * stops.
     */
    public int questionDuration; // 当前题目录音时长
    public SubmitBean submitBean;

    public SoundPool soundPool;
    /**
     * Signed: a positive value is the seconds left before recording, 0 is the tick that starts
     * recording, and a negative value is minus the seconds recorded so far.
     */
    public int countdownSeconds; // 倒计时秒数
    /**
     * The countdown length copied into countdownSeconds for each question.
     */
    public int recordSeconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MandarinActivityLayoutPractiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initSpeechRecognizer creates submitBean and timer, and setListeners creates
        // timerCallback; startPractise uses all three, so it has to come last.
        initSpeechRecognizer();
        initSoundPool();
        setListeners();
        startPractise();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer comes from getInstance and outlives this screen, so the callback is removed
        // here; otherwise later ticks would still update this activity's views.
        speechRecognizer.stop();
        timer.removeCallback(timerCallback);
        soundPool.release();
    }

    public final void startPractise() {
        // With null introduceData only the first question step runs, and showNextQuestion then
        // does nothing, so no question or countdown appears.
        if (introduceData != null) {
            if (exerciseType == 10) {
                binding.viewTitle.setText("快速练习");
            } else {
                binding.viewTitle.setText("原题练习");
            }

            List<ChapterData> chapters = introduceData.chapters;
            if (chapters != null) {
                binding.viewTabIndicator.setTabCount(chapters.size());
            }
            // The paper id is set once here; the per-type scores are filled in later by the
            // recognizer's onResult.
            submitBean.paperId = introduceData.id;
        }
        showNextQuestion();
        binding.viewRecordAni.startAnimation();

        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.RECORD_AUDIO);
        // The countdown is already registered by showNextQuestion; granting permission
        // re-registers it, and refusing only shows a toast.
        permissionRequest.request(this::onRecordPermissionResult);
    }

    public final void initSoundPool() {
        // Up to 5 simultaneous streams on the music stream; each question's prompt clip is loaded
        // into this pool.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        if (exerciseType == 10) {
            recordSeconds = 5;
        } else {
            recordSeconds = 7;
        }
    }

    public final void initSpeechRecognizer() {
        submitBean = new SubmitBean();
        timer = StudyReporter.getInstance();
        // Errors and results both dismiss the progress dialog that the next button or the
        // end-of-duration tick may have shown while evaluation finishes.
        speechRecognizer = new XunfeiSpeechRecognizer(this, new XunfeiSpeechRecognizer.Callback() {
            @Override
            public void onError(Throwable throwable) {
                getDialogManager().dismiss();
                timer.removeCallback(timerCallback);
                showRecordErrorDialog();
            }

            @Override
            public void onResult(String json) {
                getDialogManager().dismiss();
                // The score field is chosen by the type of the chapter's first card: 4 stores
                // phone and tone scores, 3 stores a section score, 2 stores a multiple score, and
                // anything else stores a single score. A later chapter of the same type writes
                // over the earlier value.
                if (introduceData != null && introduceData.chapters != null
                        && chapterIndex >= 0 && chapterIndex < introduceData.chapters.size()) {
                    ChapterData chapterData = introduceData.chapters.get(chapterIndex);
                    if (chapterData != null && chapterData.cards != null && chapterData.cards.size() > 0) {
                        int type = chapterData.cards.get(0).type;
                        if (type == 4) {
                            String readType = PractiseResultUtils.getReadTypeName(type);
                            ResultData resultData = PractiseResultUtils.parseResultData(json, readType);
                            submitBean.titlePhoneScore = resultData.phoneScore;
                            submitBean.titleToneScore = resultData.toneScore;
                        } else if (type == 3) {
                            submitBean.sectionScore = PractiseResultUtils.parseTotalScore(json);
                        } else if (type == 2) {
                            submitBean.multipleScore = PractiseResultUtils.parseTotalScore(json);
                        } else {
                            submitBean.singleScore = PractiseResultUtils.parseTotalScore(json);
                        }
                    }
                }

                // This is how the screen advances after recording stops with evaluation still in
                // progress, whether the stop came from the button or from the timer.
                showNextQuestion();
            }

            @Override
            public void onVolumeChanged(float volume) {
                PractiseActivity.this.volume = volume;
                // Forces the animation volume to 0 once recording has stopped, even if the
                // recognizer still reports levels.
                if (!speechRecognizer.isRecording()) {
                    PractiseActivity.this.volume = 0;
                }
            }

            @Override
            public void onStart() {
            }

        }, 1);
    }

    /**
     * Removing before adding keeps one registration, so the countdown does not tick twice per
     * timer event.
     */
    public void onRecordPermissionResult(boolean accept) {
        if (accept) {
            // 开始计时
            timer.removeCallback(timerCallback);
            timer.addCallback(timerCallback);
        } else {
            ToastUtils.showLong("请允许权限申请");
        }
    }

    /**
     * Increments the index first, so the retry dialog decrements it before calling this method to
     * redisplay the same chapter. Once the index passes the last chapter, the method submits
     * instead of showing a question.
     */
    public final void showNextQuestion() {
        if (introduceData != null && introduceData.chapters != null) {
            chapterIndex++;
            if (chapterIndex < introduceData.chapters.size()) {
                ChapterData chapterData = introduceData.chapters.get(chapterIndex);
                binding.viewTabIndicator.setCurrPos(chapterIndex);
                if (chapterData != null) {
                    questionDuration = chapterData.duration;
                    if (chapterData.cards != null && chapterData.cards.size() > 0) {
                        SyllablePractiseData practiseData = chapterData.cards.get(0);
                        // Card types 1 and 2 use the syllable view, 3 uses the paragraph view and
                        // 4 uses the composition view; the view is replaced in the container each
                        // time.
                        if (practiseData != null && practiseData.type < 3) {
                            // 拼音内容
                            SyllablePractiseView view = new SyllablePractiseView(this);
                            binding.viewContainer.removeAllViews();
                            binding.viewContainer.addView(view);
                            view.setData(chapterData);
                        } else if (practiseData.type == 3) {
                            // 段落
                            ParagraphPractiseView view = new ParagraphPractiseView(this);
                            binding.viewContainer.removeAllViews();
                            binding.viewContainer.addView(view);
                            view.setData(chapterData, exerciseType);
                        } else if (practiseData.type == 4) {
                            // 短文
                            CompositionPractiseView view = new CompositionPractiseView(this);
                            binding.viewContainer.removeAllViews();
                            binding.viewContainer.addView(view);
                            view.setData(chapterData);
                        }
                        // The prompt clip and the stats event both use the first card's type; the
                        // event name depends on quick versus original mode.
                        loadQuestionSound(practiseData.type);// 加载提示语
                        if (exerciseType == 10) {
                            StatsTracker statsTracker = StatsTracker.getInstance();
                            statsTracker.addParam("tc_fastype", practiseData.type);
                            statsTracker.track("tc_home_mandarin_fastest_test");
                        } else {
                            StatsTracker statsTracker = StatsTracker.getInstance();
                            statsTracker.addParam("tc_fastype", practiseData.type);
                            statsTracker.track("tc_home_mandarin_realtest_test");
                        }
                    }
                }

                // Example: with 3 chapters, indexes 0 and 1 show the next-question label and index
                // 2 shows submit.
                if (chapterIndex < introduceData.chapters.size() - 1) {
                    binding.viewNext.setText("下一题");
                } else {
                    binding.viewNext.setText("提交");
                }

                // Resets the countdown and the greyed button style; the timer tick restores the
                // active style once 10 seconds have been recorded.
                countdownSeconds = recordSeconds;
                binding.viewRecordLabel.setText("倒计时");
                binding.viewSecond.setText(formatDuration(countdownSeconds));
                binding.viewNext.setBackgroundResource(R.drawable.mandarin_rec_f8f9fa);
                binding.viewNext.setTextColor(getResources().getColor(R.color.zjcommon_B1B5B9));

                // Registered again for each question because the end-of-duration tick, a click or
                // an error removes it.
                timer.removeCallback(timerCallback);
                timer.addCallback(timerCallback);
            } else {
                // 提交
                submitPractise();
            }
        }
    }

    /**
     * Quick mode has no composition clip, so types 3 and above share the paragraph clip there;
     * original mode maps 1, 2, 3 and everything else to four clips.
     */
    public final void loadQuestionSound(int practiseType) {
        int rawId;
        if (exerciseType == 10) {
            if (practiseType == 1) {
                rawId = R.raw.mandarin_quick_single;
            } else if (practiseType == 2) {
                rawId = R.raw.mandarin_quick_multiple;
            } else {
                rawId = R.raw.mandarin_quick_paragraph;
            }
        } else {
            if (practiseType == 1) {
                rawId = R.raw.mandarin_origin_single;
            } else if (practiseType == 2) {
                rawId = R.raw.mandarin_origin_multiple;
            } else if (practiseType == 3) {
                rawId = R.raw.mandarin_origin_paragraph;
            } else {
                rawId = R.raw.mandarin_origin_composition;
            }
        }

        soundPool.load(this, rawId, 1);
        // Set after load is started, and replaced on every call; it plays each loaded sample once
        // at full volume with no loop and normal rate.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> soundPool.play(sampleId, 1f, 1f, 0, 0, 1));
    }

    public final void setListeners() {
        binding.viewBack.setOnClickListener(v -> finish());
        binding.viewRecordAni.setVolumeChangeListener(this);
        // Example: the countdown must have gone from 0 down to -10 or lower, meaning at least 10
        // seconds recorded, before a click does anything.
        binding.viewNext.setOnClickListener(v -> {
            if (introduceData != null && introduceData.chapters != null) {
                // 录音满10秒后才允许进入下一题
                if (countdownSeconds < 0 && Math.abs(countdownSeconds) >= 10) {
                    timer.removeCallback(timerCallback);
                    // While audio is still being recorded or evaluated, advancing is left to the
                    // recognizer's onResult and a progress dialog is shown; otherwise the next
                    // question is shown right away.
                    if (speechRecognizer.isRecording() || speechRecognizer.isEvaluating()) {
                        getDialogManager().showProgress(this, "");
                    } else {
                        showNextQuestion();
                    }
                    speechRecognizer.stop();
                    volume = 0;
                }
            }
        });

        // Runs on the UI thread because it changes views. Example with recordSeconds 5: ticks 1 to
        // 4 count down, tick 5 reaches 0 and starts recording, and from then on the displayed time
        // counts recorded seconds.
        timerCallback = aLong -> runOnUiThread(() -> {
            countdownSeconds -= 1;
            if (countdownSeconds > 0) {
                binding.viewRecordLabel.setText("倒计时");
            } else if (countdownSeconds == 0) {
                // 启动录音
                startRecording();
                binding.viewRecordLabel.setText("录音中");
            } else {
                binding.viewRecordLabel.setText("录音中");
                // Restyles the next button at the same 10-second mark that the click handler
                // requires.
                if (Math.abs(countdownSeconds) == 10) {
                    binding.viewNext.setBackgroundResource(R.drawable.mandarin_bg_btn_typ3);
                    binding.viewNext.setTextColor(getResources().getColor(R.color.white_default));
                }
            }
            binding.viewSecond.setText(formatDuration(countdownSeconds));

            // Example: with questionDuration 30 this fires when countdownSeconds reaches -30; the
            // tick callback is removed, so the timer stops counting until the next question
            // registers it again.
            if (Math.abs(countdownSeconds) == questionDuration) {
                // 结束录音
                if (speechRecognizer.isEvaluating() || speechRecognizer.isRecording()) {
                    getDialogManager().showProgress(this, "");
                }
                speechRecognizer.stop();
                volume = 0;
                timer.removeCallback(timerCallback);
            }

            if (countdownSeconds < 0) {
                // Example: at -15 with a duration of 30 the progress is 15 / 30 = 0.5.
                float progress = Math.abs(countdownSeconds) / Float.valueOf(questionDuration);
                binding.viewTabIndicator.setProgress(progress);
            }
        });
    }

    public final void showRecordErrorDialog() {
        getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前题目录音异常，是否重新录制");
        builder.setNegativeText("取消");
        builder.setPositiveText("确认");
        builder.setCancelable(true);
        builder.setDialogManager(getDialogManager());
        builder.setListener(new AlertDialog.Listener() {
            @Override
            public void onPositiveClick() {
                // Undoes the increment that showNextQuestion applies, so the same chapter reloads
                // with a fresh countdown.
                chapterIndex--;
                showNextQuestion();
            }
        });
        builder.build().show();
    }

    public final void startRecording() {
        // Called on the tick where the countdown reaches 0; an index outside the chapters list
        // means nothing is recorded.
        if (chapterIndex >= 0 && introduceData.chapters != null && chapterIndex < introduceData.chapters.size()) {
            ChapterData chapterData = introduceData.chapters.get(chapterIndex);
            if (chapterData != null && chapterData.cards != null && chapterData.cards.size() > 0) {
                SyllablePractiseData cardData = chapterData.cards.get(0);
                int readingType = cardData.type;
                String readType = PractiseResultUtils.getReadTypeName(readingType);
                // Each recording gets a fresh UUID-named file in the app's external cache
                // directory.
                File cacheDir = new File(AppHolder.getInstance().getContext().getExternalCacheDir(), UUID.randomUUID() + ".ise");
                String filePath = cacheDir.getAbsolutePath();

                // Type 4 joins the syllables of every card and evaluates them as "entirety"; the
                // other types use only the first card and "plain".
                if (readingType == 4) {
                    // 短文，需要多个card内容拼接
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < chapterData.cards.size(); i++) {
                        sb.append(PractiseResultUtils.joinSyllableContents(
                                PractiseResultUtils.parseSyllables(chapterData.cards.get(i)), readingType));
                    }

                    String contents = sb.toString();
                    speechRecognizer.setEvaluateParams(contents, readType, filePath, "entirety");
                } else {
                    String contents = PractiseResultUtils.joinSyllableContents(
                            PractiseResultUtils.parseSyllables(cardData), readingType);
                    speechRecognizer.setEvaluateParams(contents, readType, filePath, "plain");
                }
                speechRecognizer.start();
            }
        }
    }

    /**
     * 提交练习信息
     */
    public final void submitPractise() {
        // Stops the countdown so no tick can start recording while the submission is pending.
        timer.removeCallback(timerCallback);
        MandarApi.getInstance().submitPractise(this.submitBean)
                .C0(eye.b())
                .C0(MainScheduler.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<ReportBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ReportBean> data) {
                        // Opens the report screen with the returned report and the same
                        // exerciseType, then closes this screen.
                        Router router = Router.getInstance();
                        PractiseActivity activity = PractiseActivity.this;
                        PractiseActivity.this.getActivity();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.path("/mandarin/report");
                        builder.param("reportBean", data.getData());
                        builder.param("exerciseType", exerciseType);
                        router.open(activity, builder.build());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, so the progress dialog shown when the
                        // request starts is always closed.
                        getDialogManager().dismiss();
                    }
                });
    }

    /**
     * Uses the absolute value so that recorded time shows as positive. Example: -75 becomes 01:15,
     * and 5 becomes 00:05; minutes above 99 print with more digits.
     */
    public final String formatDuration(long totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = -totalSeconds;
        }

        StringBuilder sb = new StringBuilder();
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) (totalSeconds / 60);
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes);
        sb.append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    @Override
    public float getVolume() {
        return volume;
    }
}
