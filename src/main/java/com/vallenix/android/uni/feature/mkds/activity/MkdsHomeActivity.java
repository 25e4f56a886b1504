/*
 * Shows the mock exam home screen: a status bar with an action for the current exam, a score
 * history graph filtered by label, and a panel for the selected graph point. HomeLoadTask loads
 * the latest exam state, the exam details and the report history in the background, then picks the
 * status-bar action, fills the label list and calls refreshGraph. refreshGraph rebuilds the graph
 * series and calls showReport, and graph taps and label-menu picks call showReport and
 * refreshGraph again. The activity fields are shared state: the task writes them and the UI code
 * reads them. They are only valid after a load succeeds.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.uni.ui.chart.SeriesLinearView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.ChartPoint;
import unnamed.DataPoint;
import unnamed.ExerciseReportManager;
import unnamed.MenuSelectListener;
import unnamed.MkdsInfoManager;
import unnamed.MkdsLatestInfoManager;
import unnamed.MkdsReportStore;
import unnamed.PreferenceHelper;
import unnamed.SeriesSelectListener;
import unnamed.StringUtil;
import unnamed.ToastUtil;

public class MkdsHomeActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;

    @ViewId(R.id.mkds_status_bar)
    ViewGroup statusBar;
    @ViewId(R.id.mkds_status_bar_title)
    TextView statusBarTitleView;
    @ViewId(R.id.mkds_status_bar_btn)
    Button statusBarBtn;

    @ViewId(R.id.mkds_label_container)
    ViewGroup labelContainer;
    @ViewId(R.id.mkds_history_label)
    TextView labelView;
    @ViewId(R.id.mkds_history_label_indicator)
    ImageView labelMenuView;
    /**
     * Distinct labels in the order they first appear in reports, rebuilt on each load, and passed
     * to MenuFragment as its menu items.
     */
    ArrayList<IdName> labels = new ArrayList<IdName>();
    /**
     * The label that filters the graph. When it is null, the first entry of labels is used; if
     * labels is empty, the filter id becomes 0.
     */
    IdName selectedLabel;
    @ViewId(R.id.mkds_history_graph)
    SeriesLinearView graphView;

    @ViewId(R.id.mkds_home_main_scroll)
    ScrollView scrollView;
    @ViewId(R.id.mkds_home_main_wrapper)
    ViewGroup mainWrapper;
    @ViewId(R.id.mkds_home_tip_area)
    ViewGroup tipArea;
    @ViewId(R.id.mkds_home_tip_title)
    TextView tipTitleView;
    @ViewId(R.id.mkds_home_tip_content_wrapper)
    ViewGroup tipContentWrapper;

    @ViewId(R.id.mkds_home_report_area)
    ViewGroup reportArea;
    @ViewId(R.id.mkds_home_report_title)
    TextView reportTitleView;
    @ViewId(R.id.mkds_home_report_attend)
    TextView attendView;
    @ViewId(R.id.mkds_home_report_score)
    TextView scoreView;
    @ViewId(R.id.mkds_home_report_defeat)
    TextView defeatView;
    @ViewId(R.id.mkds_home_report_navigate)
    View reportBtn;

    /**
     * Full report history, replaced by HomeLoadTask. Newly built local briefs are put at index 0.
     */
    List<MkdsReportBrief> reports = new ArrayList<MkdsReportBrief>();
    /**
     * Reports for the selected label, in ascending start time. Graph point i maps to entry i, so
     * showReport can index this list with the graph's point index.
     */
    private List<MkdsReportBrief> filteredReports = new ArrayList<MkdsReportBrief>();
    /**
     * Lets onLayoutFinished scroll the graph only once after each refreshGraph, so later layouts
     * don't undo the user's own scrolling.
     */
    boolean graphScrolled = false;

    /**
     * Y-axis ticks. Graph values are percentages of full mark, so they fall on this 0 to 100
     * scale.
     */
    private static int[] scoreTicks = new int[]{0, 20, 40, 60, 80, 100};
    private List<ChartPoint> userItems = new ArrayList<ChartPoint>();
    private List<ChartPoint> averageItems = new ArrayList<ChartPoint>();

    /**
     * Both are set by HomeLoadTask.doInBackground. Most methods below dereference them without a
     * null check, so they must run only after a successful load.
     */
    MkdsLatestInfo latestInfo;
    MkdsInfo mkdsInfo;

    private AsyncTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept hidden until a load succeeds, so half-filled views never show. On failure the
        // activity finishes and the wrapper stays hidden.
        mainWrapper.setVisibility(View.GONE);
        loadData();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.mkds_home_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        // Registers for the submit action so that onBroadcast can reload once an exam has been
        // handed in.
        return super.getBroadcastFilter()
                .addAction("mkds.action.submit", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        super.onBroadcast(intent);

        if ("mkds.action.submit".equals(intent.getAction())) {
            // Reloads everything, so the status bar and the graph placeholder reflect the new
            // submitted state.
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a load that is still running once the screen is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Shows the loading dialog, cancels any earlier task, then starts a new HomeLoadTask. Only one
     * task is held at a time, so repeated broadcasts don't stack loads. onPostExecute dismisses
     * the dialog.
     */
    private void loadData() {
        this.dialogManager.showDialog(BaseActivity.LoadingDataDialog.class, null);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new HomeLoadTask(this).execute(new Void[0]);
    }

    final void hideStatusBar() {
        statusBar.setVisibility(View.GONE);
    }

    /**
     * Needs mkdsInfo, so it may only be called after a successful load.
     */
    final void showStatusBar() {
        statusBarTitleView.setText(mkdsInfo.getSubject());
        statusBar.setVisibility(View.VISIBLE);
    }

    /**
     * Used both for a created paper before the end time and for an enrolled user inside the entry
     * window.
     */
    final void showEnterExamButton() {
        statusBarBtn.setText("进入考场");
        statusBarBtn.setOnClickListener(new EnterExamClickListener(this));

        showStatusBar();
    }

    /**
     * Rebuilds both series for the selected label, attaches a new select listener, resets the
     * scroll flag, and shows the panel for the graph's focus point.
     */
    final void refreshGraph() {
        if (selectedLabel == null) {
            if (labels.size() > 0) {
                selectedLabel = labels.get(0);
            }
        }
        // Reports without a label never match, because the loop below skips them.
        int labelId = selectedLabel == null ? 0 : selectedLabel.getId();

        filteredReports = new ArrayList<MkdsReportBrief>();
        for (MkdsReportBrief brief : reports) {
            if (brief.getJamLabel() == null) {
                continue;
            }

            if (brief.getJamLabel().getId() == labelId) {
                filteredReports.add(0, brief);
            }
        }
        // Sorting by start time decides the point order, so the insert position above does not
        // affect the final order. The earliest exam is on the left.
        Collections.sort(filteredReports, new StartTimeComparator(this));

        userItems.clear();
        averageItems.clear();
        for (MkdsReportBrief brief : filteredReports) {
            long startTime = brief.getStartTime();
            String time = new SimpleDateFormat("M/d").format(new Date(startTime));
            // Scores are drawn as percent of full mark, labelled with the raw score. Example:
            // score 72, full mark 120 gives y = 60.0 and the label "72分".
            userItems.add(new DataPoint((float) brief.getScore() / brief.getFullMark() * 100.0F,
                    time, formatScore((float) brief.getScore())));
            averageItems.add(new DataPoint((float) brief.getAvgScore() / brief.getFullMark() * 100.0F,
                    time, formatScore((float) brief.getAvgScore())));
        }

        // If the current exam was submitted but its report is not created yet, and its label is
        // the one shown, a point with no value is added at the right end. Its index equals
        // filteredReports.size(), so selecting it makes showReport show the tip area.
        if (latestInfo.isJamSubmitted() && !latestInfo.isReportCreated() &&
                labelId == mkdsInfo.getJamLabel().getId()) {
            // if user submitted ,add place holder to graph
            userItems.add(new DataPoint(DataPoint.NO_VALUE, "本期", "?"));
            averageItems.add(new DataPoint(DataPoint.NO_VALUE, "本期", "?"));
        }

        graphView.setSelectListener(new GraphSelectListener(this));
        // Reset before setData, so the layout pass it triggers scrolls the graph to its right end
        // once.
        graphScrolled = false;
        graphView.setData(scoreTicks, userItems, averageItems);
        showReport(graphView.getFocusIndex());
    }

    /**
     * An index inside filteredReports shows that report's summary. Any higher index, which is the
     * placeholder point, shows a tip about the current exam instead.
     */
    void showReport(int index) {
        if (index < filteredReports.size()) {
            reportArea.setVisibility(View.VISIBLE);
            tipArea.setVisibility(View.GONE);
            final MkdsReportBrief brief = filteredReports.get(index);
            reportTitleView.setText(brief.getSubject());
            attendView.setText(String.format("共%s人参加", brief.getTotalUser()));
            scoreView.setText(String.format("%s分", (int) Math.round(brief.getScore())));
            // Rank is a fraction scaled to percent: 0.853 becomes formatNumber(85.3) followed by a
            // percent sign.
            defeatView.setText(String.format("%s%%", AppUtils.formatNumber(brief.getScoreRank() * 100)));
            reportBtn.setOnClickListener(new ReportClickListener(this, brief));
        }
        else {
            reportArea.setVisibility(View.GONE);
            tipArea.setVisibility(View.VISIBLE);
            tipTitleView.setText(mkdsInfo.getSubject());

            tipContentWrapper.removeAllViews();
            // Before the exam's end time, one tip layout is shown; after it, a different one. Old
            // tip views are removed first so tips don't pile up on repeated calls.
            if (System.currentTimeMillis() < mkdsInfo.getEndTime()) {
                getLayoutInflater().inflate(R.layout.mkds_end_exam_tip, tipContentWrapper);
            }
            else {
                getLayoutInflater().inflate(R.layout.mkds_wait_report_tip, tipContentWrapper);
            }
        }
    }

    /**
     * Rounds to the nearest whole point: 71.5 becomes "72分" and 71.4 becomes "71分".
     */
    private static String formatScore(float score) {
        return String.format("%s分", (int) Math.round((double) score));
    }

    /**
     * Loads the data off the UI thread by writing straight into the activity's fields, then
     * updates the views in onPostExecute. The result is true only if every step finished without
     * an exception and a needed local report was found.
     */
    static final class HomeLoadTask extends AsyncTask<Void, Void, Boolean> {
        private MkdsHomeActivity activity;

        HomeLoadTask(final MkdsHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPostExecute(final Boolean b) {
            super.onPostExecute(b);
            // Chooses the status-bar action in this order: a created report or a submitted exam
            // hides the bar; a created paper offers entry until the end time; an enrolled user
            // gets the enrolled button, then entry, then nothing; an unenrolled user gets the
            // enroll button only before the start time.
            if (b) {
                // 设置状态栏
                final long currentTimeMillis = System.currentTimeMillis();
                final boolean ended = currentTimeMillis > this.activity.mkdsInfo.getEndTime();
                if (!this.activity.latestInfo.isReportCreated() && !this.activity.latestInfo.isJamSubmitted()) {
                    if (this.activity.latestInfo.isJamCreated()) {
                        if (!ended) {
                            this.activity.showEnterExamButton();
                        }
                        else {
                            this.activity.hideStatusBar();
                        }
                    }
                    else if (this.activity.latestInfo.isJamEnrolled()) {
                        // Enrolled users see the enrolled button until PREVIEW_QUESTION_TIME
                        // before the start. From then until LATE_TIME after the start they can
                        // enter the exam, and after that the bar is hidden.
                        if (currentTimeMillis < this.activity.mkdsInfo.getStartTime() - MkdsInfo.PREVIEW_QUESTION_TIME) {
                            this.activity.statusBarBtn.setText("\u62a5\u540d\u6210\u529f");
                            this.activity.statusBarBtn.setOnClickListener(new EnrolledClickListener(this.activity));
                            this.activity.showStatusBar();
                        }
                        else if (currentTimeMillis <= this.activity.mkdsInfo.getStartTime() + MkdsInfo.LATE_TIME) {
                            this.activity.showEnterExamButton();
                        }
                        else {
                            this.activity.hideStatusBar();
                        }
                    }
                    // 开始时间之前显示
                    else if (currentTimeMillis < this.activity.mkdsInfo.getStartTime()) {
                        this.activity.statusBarBtn.setText("\u7acb\u5373\u62a5\u540d");
                        this.activity.statusBarBtn.setOnClickListener(new EnrollClickListener(this.activity));
                        this.activity.showStatusBar();
                    }
                    else {
                        this.activity.hideStatusBar();
                    }
                }
                else {
                    this.activity.hideStatusBar();
                }
                // The label text is set only when a label exists. With no reports the text keeps
                // its layout value and the graph filters by id 0.
                this.activity.labelContainer.setOnClickListener(new LabelClickListener(this.activity));
                if (this.activity.selectedLabel == null && this.activity.labels.size() > 0) {
                    this.activity.selectedLabel = this.activity.labels.get(0);
                }
                if (this.activity.selectedLabel != null) {
                    this.activity.labelView.setText(this.activity.selectedLabel.getName());
                }
                // Must run after the fields are filled, because it reads latestInfo, mkdsInfo,
                // reports and labels.
                this.activity.refreshGraph();
                this.activity.mainWrapper.setVisibility(View.VISIBLE);
            }
            else {
                // On failure a toast is shown and the activity closes instead of showing empty
                // views.
                ToastUtil.show(this.activity, "\u52a0\u8f7d\u6570\u636e\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                this.activity.finish();
            }
            // Runs on both paths, so the dialog shown by loadData is always closed.
            this.activity.dialogManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
        }

        /**
         * Refetches reports only when the user version differs from the stored one. When only the
         * created flag differs, it adds the current exam's report to the local list; otherwise it
         * reads the local list. Any exception gives false.
         */
        @Override
        protected Boolean doInBackground(final Void... params) {
            try {
                activity.latestInfo = MkdsLatestInfoManager.getInstance().getLatestInfo();
                activity.mkdsInfo = MkdsInfoManager.getInstance().getMkdsInfo(activity.latestInfo.getJamId(),
                        activity.latestInfo.getJamVersion());
                final long remoteVersion = activity.latestInfo.getUserVersion();
                // the stored value has the form "<version>_<created>"
                final String versionStr = PreferenceHelper.getInstance()
                        .getString(MkdsReportStore.getInstance().getReportVersionKey(), "");
                // A missing value counts as version 0. Example: stored "12_1" gives version 12.
                final long localReportVersion = StringUtil.isEmpty(versionStr) ? 0L : Long.valueOf(versionStr.split("_")[0]);
                // A changed version means local data is stale, so the full list is fetched and the
                // new version and created flag are saved together.
                if (remoteVersion != localReportVersion) {
                    activity.reports = MkdsReportStore.getInstance().fetchReports();
                    MkdsReportStore.getInstance().saveReportVersion(
                            activity.latestInfo.getUserVersion(), activity.latestInfo.isReportCreated());
                }
                else {
                    final boolean remoteCreated = activity.latestInfo.isReportCreated();
                    final String statusStr = PreferenceHelper.getInstance()
                            .getString(MkdsReportStore.getInstance().getReportVersionKey(), "");
                    // The part after the underscore is the created flag: "12_1" means created and
                    // "12_0" means not. An empty value counts as not created.
                    final boolean localReportCreated = StringUtil.isEmpty(statusStr) ? false : Integer.valueOf(statusStr.split("_")[1]) > 0;

                    // Versions match but the report was just created, so a brief for the current
                    // exam is built from its exercise report instead of refetching the whole list.
                    if (remoteCreated != localReportCreated) {
                        activity.reports = MkdsReportStore.getInstance().loadLocalReports();
                        final ExerciseReport report = ExerciseReportManager.getInstance().getReport(activity.mkdsInfo.getCourseId(),
                                activity.mkdsInfo.getId());
                        if (report == null) {
                            // Without the report there is nothing to add. The load fails and the
                            // stored version is left as it was, so the next load tries again.
                            return Boolean.valueOf(false);
                        }
                        final MkdsReportBrief mkdsReportBrief = new MkdsReportBrief();
                        mkdsReportBrief.setCourseId(activity.mkdsInfo.getCourseId());
                        mkdsReportBrief.setId(activity.mkdsInfo.getId());
                        mkdsReportBrief.setStartTime(activity.mkdsInfo.getStartTime());
                        mkdsReportBrief.setEndTime(activity.mkdsInfo.getEndTime());
                        mkdsReportBrief.setAttend(true);
                        mkdsReportBrief.setJamLabel(activity.mkdsInfo.getJamLabel());
                        mkdsReportBrief.setSubject(activity.mkdsInfo.getSubject());
                        mkdsReportBrief.setFullMark(activity.mkdsInfo.getFullMark());
                        mkdsReportBrief.setScore(report.getScore());
                        mkdsReportBrief.setAvgScore(report.getPaperAverageScore());
                        mkdsReportBrief.setScoreRank((float) report.getScoreRank());
                        int totalUser;
                        // A missing stat block shows as zero participants.
                        if (report.getJamStat() == null) {
                            totalUser = 0;
                        }
                        else {
                            totalUser = report.getJamStat().getTotalUser();
                        }
                        mkdsReportBrief.setTotalUser(totalUser);
                        // Put at the front and saved, so the next load with an unchanged version
                        // and flag reads it from local storage.
                        activity.reports.add(0, mkdsReportBrief);
                        MkdsReportStore.getInstance().saveLocalReports(activity.reports);
                        // update report version and created status
                        MkdsReportStore.getInstance().saveReportVersion(
                                activity.latestInfo.getUserVersion(), activity.latestInfo.isReportCreated());
                    }
                    else {
                        activity.reports = MkdsReportStore.getInstance().loadLocalReports();
                    }
                }
                // Keeps one label per id, in order of first appearance, so the first report's
                // label becomes the default selection.
                activity.labels = new ArrayList<IdName>();
                final List<Integer> existLabelIds = new ArrayList<Integer>();
                for (final MkdsReportBrief mkdsReportBrief : activity.reports) {
                    final IdName jamLabel = mkdsReportBrief.getJamLabel();
                    if (jamLabel != null && !existLabelIds.contains(jamLabel.getId())) {
                        activity.labels.add(jamLabel);
                        existLabelIds.add(jamLabel.getId());
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return Boolean.valueOf(false);
            }
            return Boolean.valueOf(true);
        }
    }

    static final class EnrollClickListener implements View.OnClickListener {
        /**
         * Holds the activity only to navigate to the enroll screen from it.
         */
        private MkdsHomeActivity activity;

        EnrollClickListener(MkdsHomeActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            ActivityNavigator.toMkdsEnroll(activity);
        }

    }

    /**
     * Handler for the enroll-success button. It opens the same enrollment screen as
     * EnrollClickListener.
     */
    static final class EnrolledClickListener implements android.view.View.OnClickListener {

        private MkdsHomeActivity activity;

        EnrolledClickListener(MkdsHomeActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ActivityNavigator.toMkdsEnroll(activity);
        }

    }

    /**
     * Opens the exam for the loaded mkdsInfo after logging an analytics event.
     */
    static final class EnterExamClickListener implements android.view.View.OnClickListener {

        private MkdsHomeActivity activity;

        EnterExamClickListener(MkdsHomeActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AnalyticsHelper.getInstance().logEvent("mkds_examroom", "enter", "more_function_page");
            ActivityNavigator.toMkdsExam(activity, activity.mkdsInfo);
        }

    }

    /**
     * Connects graph events to the activity: a point tap shows its panel, dragging blocks the
     * scroll view, and the first layout scrolls to the latest point.
     */
    static final class GraphSelectListener implements SeriesSelectListener {

        private MkdsHomeActivity activity;

        GraphSelectListener(MkdsHomeActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onSelected(int index) {
            // report event
            AnalyticsHelper.getInstance().logEvent("mkds_history_page", "change_data", "");
            MobclickAgent.onEvent(activity, "fb_mkds_history_change");
            activity.showReport(index);
        }

        /**
         * While the graph is being dragged, the outer ScrollView must not take the touch events,
         * or a horizontal drag would scroll the page instead.
         */
        @Override
        public void onDragStateChanged(boolean enable) {
            // forbid parent scroll
            if (enable) {
                activity.scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                activity.scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }

        /**
         * Runs once per refreshGraph because of graphScrolled, so the newest points on the right
         * are visible.
         */
        @Override
        public void onLayoutFinished() {
            if (!activity.graphScrolled) {
                activity.graphScrolled = true;
                SeriesLinearView.PointView point = activity.graphView.pointView;

                // scroll to the right end
                if (point.getWidth() <= point.width) {
                    point.scrollTo(0, 0);
                }
                else {
                    point.scrollTo(point.getWidth() - point.width, 0);
                }
            }
        }

    }

    /**
     * Opens the label menu as a dialog placed under the indicator arrow, and attaches the listener
     * that applies the chosen label.
     */
    static final class LabelClickListener implements View.OnClickListener {
        final MkdsHomeActivity activity;

        LabelClickListener(final MkdsHomeActivity activity) {
            this.activity = activity;
        }

        public final void onClick(final View view) {
            final int[] location = { 0, 0 };
            activity.labelMenuView.getLocationOnScreen(location);
            // get screen top status bar height
            final Rect rect = new Rect();
            this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            final int statusBarHeight = rect.top;
            final int menuTriangleHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.mkds_menu_triangle);
            // Screen position is turned into a window offset below the arrow, overlapping it by
            // the triangle height. Example: y 400, status bar 50, arrow height 30, triangle 10
            // gives a top margin of 370.
            final int marginTop = location[1] - statusBarHeight + this.activity.labelMenuView.getHeight() - menuTriangleHeight;
            final int menuRightWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.mkds_menu_right_width);
            final int labelRight = location[0] + this.activity.labelMenuView.getWidth();
            // Example: wrapper width 1080, arrow right edge 940 and menuRightWidth 60 give a right
            // margin of 80.
            final int marginRight = this.activity.mainWrapper.getWidth() - labelRight - menuRightWidth;
            final Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(MenuFragment.menuDataKey, this.activity.labels);
            bundle.putInt(MenuFragment.selectedIdKey,
                    this.activity.selectedLabel == null ? 0 : this.activity.selectedLabel.getId());
            bundle.putInt(MenuFragment.marginRightKey, marginRight);
            bundle.putInt(MenuFragment.marginTopKey, marginTop);
            final MenuFragment menuFragment =
                    this.activity.dialogManager.showDialog(MenuFragment.class, bundle);
            // Set after showDialog returns. MenuFragment.ItemClickListener checks for a null listener
            // before calling it.
            menuFragment.listener = new LabelSelectListener(this);
        }

        /**
         * Stores the picked label, updates the label text and rebuilds the graph for it, after
         * logging analytics events.
         */
        static final class LabelSelectListener implements MenuSelectListener {

            private LabelClickListener clickListener;

            LabelSelectListener(LabelClickListener clickListener) {
                super();
                this.clickListener = clickListener;
            }

            @Override
            public void onSelected(IdName idName) {
                AnalyticsHelper.getInstance().logEvent("mkds_history_page", "change_type", "");
                MobclickAgent.onEvent(clickListener.activity, "fb_mkds_history_type_change");
                clickListener.activity.selectedLabel = idName;
                clickListener.activity.labelView.setText(clickListener.activity.selectedLabel.getName());
                clickListener.activity.refreshGraph();
            }

        }
    }

    /**
     * Opens the full report for the brief captured when the panel was filled, so later panel
     * changes don't affect an earlier listener.
     */
    static final class ReportClickListener implements android.view.View.OnClickListener {

        private MkdsHomeActivity activity;
        private MkdsReportBrief brief;

        ReportClickListener(MkdsHomeActivity activity, MkdsReportBrief mkdsReportBrief) {
            super();
            this.activity = activity;
            brief = mkdsReportBrief;
        }

        @Override
        public void onClick(View view) {
            AnalyticsHelper.getInstance().logEvent("mkds_history_page", "view_report", "");
            MobclickAgent.onEvent(activity, "fb_mkds_history_report");
            // The course id comes from CourseManager, not from the brief's own course id.
            int courseId = CourseManager.getInstance().getCourseId();
            ActivityNavigator.toMkdsReport(activity, courseId, brief.getId());
        }

    }

    /**
     * Orders by start time ascending, comparing directly rather than subtracting longs, which
     * could overflow an int result.
     */
    static final class StartTimeComparator implements Comparator<MkdsReportBrief> {

        StartTimeComparator(final MkdsHomeActivity activity) {
        }

        public final int compare(final MkdsReportBrief mkdsReportBrief, final MkdsReportBrief mkdsReportBrief2) {
            int result;
            if (mkdsReportBrief.getStartTime() > mkdsReportBrief2.getStartTime()) {
                result = 1;
            }
            else if (mkdsReportBrief.getStartTime() < mkdsReportBrief2.getStartTime()) {
                result = -1;
            }
            else {
                result = 0;
            }
            return result;
        }
    }

    /**
     * A translucent dialog that lists the labels, marks the selected one and is placed with the
     * margins from its arguments. A pick is passed to listener, and every dismiss sends a
     * broadcast.
     */
    public static class MenuFragment extends FbDialogFragment {
        /**
         * Action name of the broadcast sent from onDismiss.
         */
        private static String dismissKey;
        MenuSelectListener listener;
        List<IdName> menuItems;
        private int selectedId;
        private int marginRight;
        private int marginTop;

        @ViewId(R.id.mkds_home_menu_container)
        private ViewGroup menuContainer;
        public static String menuDataKey = "menu.data";
        public static String selectedIdKey = "menu.data.id.curr";
        public static String marginRightKey = "margin.right";
        public static String marginTopKey = "margin.top";

        static {
            dismissKey = "MkdsHome.munu.dissmiss";
        }

        public void onCreate(final Bundle bundle) {
            super.onCreate(bundle);
            // All four values come from the arguments put in by LabelClickListener. A missing int
            // reads as 0.
            this.menuItems = this.getArguments().getParcelableArrayList(menuDataKey);
            this.selectedId = this.getArguments().getInt(selectedIdKey);
            this.marginRight = this.getArguments().getInt(marginRightKey);
            this.marginTop = this.getArguments().getInt(marginTopKey);
        }

        @Override
        protected final Dialog createDialog(final Bundle bundle) {
            // The translucent, untitled theme lets the screen behind show, so the menu looks like
            // a dropdown near the label.
            final Dialog dialog = new Dialog((FbActivity) this.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            final View inflate = LayoutInflater.from((FbActivity) this.getActivity()).inflate(R.layout.mkds_home_menu, null);
            dialog.setContentView(inflate);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A tap on the root area outside the menu closes the dialog.
            dialog.findViewById(R.id.container_root).setOnClickListener(new RootClickListener(this, dialog));
            return dialog;
        }

        /**
         * Builds one row per label. The last row hides its divider, and the row whose id equals
         * selectedId is marked selected. Margins are then applied to the container.
         */
        @Override
        protected final void initDialog(final Dialog dialog) {
            super.initDialog(dialog);
            this.menuContainer.removeAllViews();
            for (int i = 0; i < this.menuItems.size(); ++i) {
                final IdName idName = this.menuItems.get(i);
                final boolean last = i == this.menuItems.size() - 1;
                final View itemView = LayoutInflater.from(this.getActivity()).inflate(R.layout.mkds_home_menu_item, null);
                ((TextView) itemView.findViewById(R.id.mkds_home_menu_text)).setText(idName.getName());
                if (last) {
                    itemView.findViewById(R.id.mkds_home_menu_divider).setVisibility(View.GONE);
                }
                else {
                    itemView.findViewById(R.id.mkds_home_menu_divider).setVisibility(View.VISIBLE);
                }
                if (this.menuItems.get(i).getId() == this.selectedId) {
                    itemView.setSelected(true);
                }
                // The index is stored as the tag and read back by ItemClickListener.
                itemView.setTag(Integer.valueOf(i));
                itemView.setOnClickListener(new ItemClickListener(this));
                this.menuContainer.addView(itemView);
            }
            // Assumes the menu container sits in a RelativeLayout; the cast fails otherwise.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuContainer.getLayoutParams();
            layoutParams.rightMargin = this.marginRight;
            layoutParams.topMargin = this.marginTop;
        }

        /**
         * Sends the dismiss broadcast on every dismiss, whether from a pick, a tap outside or
         * back.
         */
        public void onDismiss(final DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            this.broadcastHelper.sendBroadcast(dismissKey, null);
        }

        static final class RootClickListener implements android.view.View.OnClickListener {

            private Dialog dialog;

            RootClickListener(MenuFragment menuFragment, Dialog dialog) {
                super();
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        }

        /**
         * Maps a tapped row back to its label through the index tag, reports it, and always closes
         * the menu.
         */
        static final class ItemClickListener implements android.view.View.OnClickListener {

            private MenuFragment fragment;

            ItemClickListener(MenuFragment menuFragment) {
                super();
                fragment = menuFragment;
            }

            @Override
            public void onClick(View view) {
                int selectedIdx = (Integer) view.getTag();
                // The listener is set by LabelClickListener only after showDialog returns, so a
                // tap before that only closes the menu.
                if (fragment.listener != null) {
                    fragment.listener.onSelected(fragment.menuItems.get(selectedIdx));
                }
                fragment.dismiss();
            }

        }
    }
}
