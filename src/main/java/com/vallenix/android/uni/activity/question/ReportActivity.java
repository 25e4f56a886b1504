/*
 * Shows the report for a finished exercise. It first fills exercise, questionIds and report from
 * the local user config, and on recreation from JSON in the saved state, and then loads all three
 * again through a loader. When the data is ready, onDataReady may show a lottery card dialog, and
 * it adds either a paper or a quick report fragment, chosen by the sheet type. That fragment pulls
 * its data through answerListener, which turns taps into SolutionActivity launches and builds a
 * state item for each question lazily. Sharing goes through one lazily built ShareAgent, which
 * reads the lottery type and award id.
 */
package com.vallenix.android.uni.activity.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.report.AnswerReport;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;
import com.vallenix.android.uni.fragment.base.BaseReportFragment;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.lotterycard.LotteryCard;
import com.vallenix.android.uni.util.ShareAgent;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.AppCache;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.ApiException;
import unnamed.ExerciseLogic;
import unnamed.BroadcastFilter;
import unnamed.DataLoader;
import unnamed.DialogIntentHelper;
import unnamed.EventLogger;
import unnamed.ExerciseHelper;
import unnamed.GsonProvider;
import unnamed.HostConfig;
import unnamed.ImageLoader;
import unnamed.LoadingDialogProvider;
import unnamed.LoaderTask;
import unnamed.LotteryApplyTask;
import unnamed.LotteryDialog;
import unnamed.LotteryDialogListener;
import unnamed.OptionLabels;
import unnamed.QuestionItem;
import unnamed.RequestException;
import unnamed.ReportHost;
import unnamed.ReportItem;
import unnamed.ReportListener;
import unnamed.ShareCallback;
import unnamed.ShareParams;
import unnamed.StatsLifecycle;

/**
 * 答题结束, 查看报告
 */
public class ReportActivity extends BaseCourseActivity implements ReportHost {
    /**
     * mockexam/exercise id
     */
    @PathVariable
    public int exerciseId;

    /**
     * Holds the local or saved report first and is then replaced by the loader result in setData;
     * answerListener and the lottery step read it, so it can be null until loading ends.
     */
    public ExerciseReport report;
    /**
     * Built lazily by getExerciseHelper, and only once exercise is non-null.
     */
    private ExerciseHelper exerciseHelper;

    /**
     * lotteryType and awardId are copied from the report's lottery card in onDataReady; the share
     * params and the dialog's close rule read them later.
     */
    int lotteryType;
    int awardId;
    Exercise exercise;

    /**
     * Question ids of the exercise sheet; stays null without an exercise or sheet, which keeps
     * isDataReady false.
     */
    int[] questionIds;
    /**
     * Set in onDataReady from the sheet type before the fragment is created; also tagged on each
     * report click event.
     */
    boolean paperMode;

    /**
     * Given to the report fragment both when onDataReady adds it and in onFragmentCreated, so a
     * fragment the fragment manager restores gets the listener too.
     */
    ReportListener answerListener = new ReportListener() {

        @Override
        public Exercise getExercise() {
            return exercise;
        }

        @Override
        public ExerciseReport getReport() {
            return report;
        }

        @Override
        public ExerciseHelper getExerciseHelper() {
            return ReportActivity.this.getExerciseHelper();
        }

        @Override
        public void onQuestionClick(int questionIndex) {
            EventLogger.getInstance().logReportClick(paperMode, "答题卡题号");
            // The tapped position is passed straight through as questionIndex, with mode 0.
            openSolution(getCourseId(), exerciseId, questionIndex, 0, from);
        }

        @Override
        public void onWrongSolutionClick() {
            EventLogger.getInstance().logReportClick(paperMode, "错题解析");
            if (10 == from) {
                AnalyticsHelper.getInstance().logEvent("mkds_report", "view_wrong", "");
            }
            // Index 0 with mode 1 opens the wrong-answer solutions from the start;
            // onAllSolutionClick passes mode 0 instead.
            openSolution(getCourseId(), exerciseId, 0, 1, from);
        }

        @Override
        public void onAllSolutionClick() {
            EventLogger.getInstance().logReportClick(paperMode, "全部解析");
            if (10 == from) {
                AnalyticsHelper.getInstance().logEvent("mkds_report", "view_all", "");
            }
            openSolution(getCourseId(), exerciseId, 0, 0, from);
        }

        @Override
        public void onExerciseClick() {
            ActivityNavigator.openExercise((Context) ReportActivity.this, getCourseId(), exerciseId);
        }

        // Cache filled on the first getReportItem call and kept for the listener's life, so each
        // state is computed once while marked is refreshed on every call.
        QuestionItem[] items;

        @Override
        public ReportItem getReportItem(int id) {
            // All items are built at once: display position i maps to question index indexes[i]
            // from the helper. For example, with indexes {2, 0, 1}, items[0] describes question 2
            // and reads answerReports[2].
            if (items == null) {
                int questionCount = getExerciseHelper().getQuestionIds().length;
                AnswerReport[] answerReports = report.getAnswers();
                items = new QuestionItem[questionCount];

                for (int i = 0; i < questionCount; i++) {
                    int qIndex = getQuestionIndex(i);
                    items[i] = new QuestionItem(qIndex);
                    // 1 答对, -1 答错, 10 无作答记录, 11 不按对错统计
                    int mode = 0;
                    // With no questionIds loaded, 0 is tested in place of a real id.
                    if (!AppUtils.isAnswerable(ArrayUtils.isEmpty(questionIds) ? 0 : questionIds[getQuestionIndex(i)])) {
                        mode = 11;
                    } else {
                        // The answers array is indexed by question index, not display position, so
                        // it must cover every index the helper yields.
                        AnswerReport answerReport = answerReports[qIndex];
                        if (answerReport == null || OptionLabels.isUnanswered(answerReport.getStatus())) {
                            mode = 10;
                        } else if (answerReport.isCorrect()) {
                            mode = 1;
                        } else {
                            mode = -1;
                        }
                    }
                    items[i].state = mode;
                }
            }
            // Marked state is read again from the user config on each call, so marking a question
            // shows the next time its item is requested.
            int qId = getExerciseHelper().getQuestionIds()[getQuestionIndex(id)];
            boolean bool = getUserConfig().isMarked(getCourseId(), qId);
            items[id].marked = bool;
            return items[id];
        }
    };

    /**
     * All three values are needed; the loader's getCachedData returns the report only while this
     * holds and null otherwise.
     */
    protected boolean isDataReady() {
        return questionIds != null && exercise != null && report != null;
    }

    /**
     * Only when this returns true and the loaded report is null does onLoadFinished call
     * onDataReady itself.
     */
    protected boolean isFinishOnLoadError() {
        return false;
    }

    /**
     * Hook run first inside the loader, before the extra data and the exercise are loaded; the
     * base version does nothing.
     */
    protected void prepareData() throws ApiException, RequestException { }

    /**
     * Whether loadExtraData runs too, on the loader's thread after prepareData.
     */
    protected boolean isLoadExtraDataNeeded() {
        return false;
    }

    /**
     * More data a subclass shows with the report.
     */
    protected void loadExtraData() throws Exception {
    }

    /**
     * Whether this is the plain exercise report, which offers the lottery card of a handed-in
     * exercise.
     */
    protected boolean isDefaultReport() {
        return true;
    }

    /**
     * Where the exercise comes from.
     */
    protected ExerciseLogic createExerciseLogic() {
        return ExerciseLogic.getInstance();
    }

    @Override
    public void onFragmentCreated(Fragment fragment, Bundle bundle) {
        // Reattaches answerListener to any report fragment as it is created, including fragments
        // restored after recreation.
        super.onFragmentCreated(fragment, bundle);
        if (fragment instanceof BaseExerciseReportFragment) {
            ((BaseExerciseReportFragment) fragment).setReportListener(answerListener);
        }
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.bg_report;
    }

    @Override
    protected int getLayoutId() {
        // No layout is inflated; the report fragment is added to android.R.id.content in
        // onDataReady.
        return 0;
    }

    /**
     * Background task that fetches the lottery card image; cancelled in onDestroy.
     */
    AsyncTask lotteryTask = null;
    int from;
    String imageId;
    /**
     * Set only when the card image loads and the dialog is shown; onShareInfoLoaded reads its
     * content size.
     */
    LotteryDialog lotteryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsLifecycle.start();
        com.umeng.analytics.MobclickAgent.onEvent(this, "fb_report_pageview");
        // exerciseId defaults to the route's (0 without one) and from defaults to -1. Only from == 10
        // sends the extra mkds_report events.
        exerciseId = getIntent().getIntExtra("exerciseId", exerciseId);
        from = getIntent().getIntExtra("from", -1);

        // Handed to ShareDialogFragment in onShareInfoLoaded; each channel forwards to the
        // ShareAgent with this activity.
        shareCallback = new ShareCallback() {

            @Override
            public void onShareWechat() {
                getShareAgent().shareToWechat(ReportActivity.this);
            }

            @Override
            public void onShareWechatTimeline() {
                getShareAgent().shareToWechatTimeline(ReportActivity.this);
            }

            @Override
            public void onShareWeibo(String uniqueKey, String prefix) {
                getShareAgent().shareToWeibo(ReportActivity.this, uniqueKey, prefix);
            }

            @Override
            public void onShareQzone(String title, String imagePath) {
                getShareAgent().shareToQzone(ReportActivity.this, title, imagePath);
            }
        };

        // Local copies are read first so the values exist before the loader returns.
        exercise = getUserConfig().getLocalExercise(getCourseId(), exerciseId);
        if (exercise != null && exercise.getSheet() != null) {
            questionIds = getUserConfig().loadQuestionData(getCourseId(),
                    exercise.getSheet().getQuestionIds(), true);
        }
        report = getUserConfig().getLocalReport(getCourseId(), exerciseId);
        // Saved JSON overrides the local copies. A bad exercise string ends the activity, while a
        // bad report string is only printed and the local report stays.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("exercise")) {
                try {
                    exercise = GsonProvider.fromJson(savedInstanceState.getString("exercise"), Exercise.class);
                } catch (Exception e) {
                    AppUtils.handleException(this, e);
                    finish();
                }
            }
            if (savedInstanceState.containsKey("exerciseReport")) {
                try {
                    report = GsonProvider.fromJson(savedInstanceState
                            .getString("exerciseReport"), ExerciseReport.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The saved state is passed as the loader's argument bundle.
        getSupportLoaderManager().initLoader(6, savedInstanceState,
                new LoaderTask() {

                    @Override
                    protected Object loadData() throws ApiException, RequestException {
                        // Order: the prepareData hook, the optional extra data, then exercise and
                        // question ids, and last the report, which is the loader result that
                        // setData stores.
                        prepareData();
                        if (isLoadExtraDataNeeded()) {
                            try {
                                loadExtraData();
                            } catch (ApiException | RequestException | RuntimeException e) {
                                throw e;
                            } catch (Exception e) {
                                throw new ApiException("extra data: " + e.getMessage(), e);
                            }
                        }
                        // questionIds is replaced only when the new exercise has a sheet;
                        // otherwise the earlier ids stay.
                        exercise = createExerciseLogic().loadExercise(getCourseId(), exerciseId);
                        if (exercise != null && exercise.getSheet() != null) {
                            questionIds = getUserConfig().loadQuestionData(
                                    getCourseId(), exercise.getSheet().getQuestionIds(), false);
                        }
                        return getUserConfig().loadReport(getCourseId(), exerciseId);
                    }

                    @Override
                    protected void setData(Object data) {
                        report = (ExerciseReport) data;
                    }

                    @Override
                    protected Object getCachedData() {
                        return isDataReady() ? report : null;
                    }

                    @Override
                    protected LoadingDialogProvider getLoadingDialogManager() {
                        return dialogManager;
                    }

                    @Override
                    protected Class<? extends FbDialogFragment>
                    getLoadingDialogClass() {
                        return BaseReportFragment.LoadingReportDialog.class;
                    }

                    @Override
                    public final void onLoadFinished(
                            DataLoader loader, Object o) {
                        // This local report shadows the field for the null check.
                        ExerciseReport report = (ExerciseReport) o;
                        super.onLoadFinished(loader, report);
                        if (report == null && isFinishOnLoadError()) {
                            onDataReady();
                        }
                    }

                    @Override
                    protected void onDataReady() {
                        // The lottery step runs only for the default report, opened with
                        // from_exercise true, whose report carries a card.
                        if (isDefaultReport() && getIntent().getBooleanExtra("from_exercise", false)) {
                            final LotteryCard card = report.getLotteryCard();
                            if (card != null) {
                                lotteryType = report.getLotteryCard().getType();
                                final String applyUrl = report.getLotteryCard().getApplyUrl();
                                final String token = report.getLotteryCard().getToken();
                                awardId = report.getLotteryCard().getAwardId();
                                imageId = card.getImageId();
                                // The URL is built here on the main thread; only the image fetch
                                // runs in the background.
                                final String imageUrl = HostConfig.getImageUrl(imageId);

                                lotteryTask = new AsyncTask() {

                                    @Override
                                    protected Object doInBackground(Object[] params) {
                                        return loadImage();
                                    }

                                    @Override
                                    protected void onPostExecute(Object o) {
                                        BitmapDrawable bmp = (BitmapDrawable) o;
                                        super.onPostExecute(bmp);
                                        // Without an image no dialog is shown: types 1 and 2 apply
                                        // the card directly with its token, and any other type
                                        // does nothing.
                                        if (bmp == null) {
                                            if (lotteryType == 2 || lotteryType == 1) {
                                                new LotteryApplyTask(getCourseId(), token).apply(ReportActivity.this);
                                            }
                                        } else {
                                            if (ReportActivity.this != null) {
                                                lotteryDialog = LotteryDialog.create(ReportActivity.this, bmp, card,
                                                        new LotteryDialogListener() {
                                                            @Override
                                                            public void onClose() {
                                                                // On close the card is applied unless the type is 0
                                                                // or the user already shared from this dialog.
                                                                if (lotteryType != 0 && !lotteryDialog.shared) {
                                                                    new LotteryApplyTask(getCourseId(), token).apply(ReportActivity.this);
                                                                }
                                                            }

                                                            @Override
                                                            public void onShare() {
                                                                getShareAgent().showShareDialog(ReportActivity.this);
                                                            }

                                                            @Override
                                                            public void onViewAward() {
                                                                // The card's apply URL is made full and opened in a
                                                                // web page under the "url" key.
                                                                String url = AppUtils.buildFullUrl(applyUrl);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("url", url);
                                                                ActivityNavigator.openWebPage(ReportActivity.this, bundle);
                                                            }
                                                        });
                                                lotteryDialog.show();
                                            }
                                        }
                                    }

                                    // Logs and returns null on ApiException or RequestException,
                                    // which leads onPostExecute to the no-dialog branch.
                                    private BitmapDrawable loadImage() {
                                        try {
                                            Bitmap bitmap = ImageLoader.getInstance().loadBitmap(imageUrl, true);
                                            return new BitmapDrawable(getResources(), bitmap);
                                        } catch (ApiException e) {
                                            AppUtils.logError("error: ", e);
                                        } catch (RequestException e) {
                                            AppUtils.logError("error: ", e);
                                        }
                                        return null;
                                    }
                                };
                                lotteryTask.execute();
                            }
                        }
                        // Looks the fragment up by tag, so a restored fragment or a second
                        // onDataReady call does not add a second report fragment.
                        BaseExerciseReportFragment fragment =
                                (BaseExerciseReportFragment) getSupportFragmentManager()
                                        .findFragmentByTag(BaseExerciseReportFragment.class
                                                .getSimpleName());
                        if (fragment == null) {
                            if (exercise != null && exercise.getSheet() != null) {
                                int exerciseType = exercise.getSheet().getType();
                                // paperMode must be set here because createReportFragment reads
                                // it.
                                paperMode =
                                        AppUtils.isPaperType(exerciseType);

                            } else {
                                paperMode = false;
                            }
                            fragment = createReportFragment();
                            fragment.setReportListener(answerListener);
                            FragmentTransaction ft = getSupportFragmentManager()
                                    .beginTransaction();
                            ft.add(android.R.id.content,
                                    fragment, BaseExerciseReportFragment.class
                                    .getSimpleName());
                            // commitAllowingStateLoss lets the add run even after the state was
                            // saved, when onDataReady arrives late from the loader.
                            ft.commitAllowingStateLoss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onPostExecute, so no lottery dialog is built for a destroyed activity.
        if(lotteryTask != null) {
            lotteryTask.cancel(true);
        }
    }

    /**
     * Picks the paper layout when paperMode is set and the quick layout otherwise; subclasses may
     * override.
     */
    protected BaseExerciseReportFragment createReportFragment() {
        return paperMode ? new com.vallenix.android.uni.fragment.ExerciseReportPaperFragment()
                : new com.vallenix.android.uni.fragment.ExerciseReportQuickFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The report is saved only together with the exercise; onCreate parses each key on its
        // own.
        if (exercise != null) {
            outState.putString("exercise", exercise.writeJson());
            if (report != null) {
                outState.putString("exerciseReport", report.writeJson());
            }
        }
    }

    private ShareAgent shareAgent;

    protected ShareCallback shareCallback;

    /**
     * Created once. The share URL comes from the shared id, and the params read lotteryType and
     * awardId at the time of the call.
     */
    protected final ShareAgent getShareAgent() {
        if (shareAgent == null) {
            shareAgent = new ShareAgent() {

                @Override
                protected String buildShareUrl(ShareInfo shareInfo) {
                    return HostConfig
                            .getShareUrl(shareInfo.getSharedId());
                }

                @Override
                protected ShareParams getShareParams() {
                    return ShareParams.forLottery(lotteryType,
                            awardId);
                }

                @Override
                protected void onShareInfoLoaded(ShareInfo shareInfo) {
                    if (shareInfo != null) {
                        Bundle bundle = new Bundle();
                        // Sizes the share dialog like the lottery dialog, so it expects
                        // lotteryDialog to be set, as it is when sharing starts from that dialog's
                        // share button.
                        bundle.putInt("dialog_width", lotteryDialog.contentView.getWidth());
                        bundle.putInt("dialog_height", lotteryDialog.contentView.getHeight());
                        // The app cache is initialised before its display info supplies the status
                        // bar height used as the top margin.
                        AppCache.ensureInit();
                        bundle.putInt("dialog_margin_top", AppCache.getDisplayInfo().getStatusBarHeight());
                        ShareDialogFragment shareDialog = dialogManager.showDialog(ShareDialogFragment.class, bundle);
                        shareDialog.shareHandler = shareCallback;
                    }
                }
            };
        }
        return shareAgent;
    }

    /**
     * Builds a SolutionActivity intent for the current course and passes exerciseId,
     * questionIndex, mode and from as extras.
     */
    protected void openSolution(int courseId, int exerciseId, int questionIndex,
                             int mode, int from) {
        Intent intent = ActivityNavigator.createCourseIntent(this,
                SolutionActivity.class, getCourseId());
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("questionIndex", questionIndex);
        intent.putExtra("mode", mode);
        intent.putExtra("from", from);
        ActivityNavigator.startActivity(this, intent, true);
    }

    /**
     * Maps a display position to a question index; getExerciseHelper returns null while there is
     * no exercise, so this runs only after the exercise is loaded.
     */
    private int getQuestionIndex(int index) {
        return getExerciseHelper().indexes[index];
    }

    /**
     * The helper is built and initialised on first use, and later calls return the same one.
     */
    final ExerciseHelper getExerciseHelper() {
        if (exerciseHelper == null) {
            if (exercise == null) {
                return null;
            }
            exerciseHelper = new ExerciseHelper(exercise);
            exerciseHelper.init();
        }
        return exerciseHelper;
    }

    @Override
    public BroadcastFilter getBroadcastFilter() {
        // Registers for DIALOG_CANCELED so that onBroadcast sees the loading dialog being
        // cancelled.
        return super.getBroadcastFilter().addAction("DIALOG_CANCELED", this);
    }

    /**
     * 加载报告的对话框被取消时关闭页面
     */
    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            // Only a cancelled LoadingReportDialog of this activity closes the page; other actions
            // go to the superclass.
            if (new DialogIntentHelper(intent).matches(this, BaseReportFragment.LoadingReportDialog.class)) {
                finish();
            }
        } else {
            super.onBroadcast(intent);
        }
    }
}
