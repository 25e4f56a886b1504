package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;
import com.vallenix.pdfrender.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExerciseReportManager;
import unnamed.MkdsInfoManager;
import unnamed.MkdsLatestInfoManager;
import unnamed.MkdsReportStore;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;
import unnamed.ToastUtil;

/**
 * Loads the latest info, jam info and reports off the main thread, then builds the status bar,
 * label and graph on the main thread.
 */
final class MkdsHomeActivity$1 extends AsyncTask<Void, Void, Boolean> {
    private MkdsHomeActivity activity;

    MkdsHomeActivity$1(final MkdsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(final Boolean b) {
        super.onPostExecute(b);
        if (b) {
            // 设置状态栏
            final long currentTimeMillis = System.currentTimeMillis();
            final boolean ended = currentTimeMillis > this.activity.mkdsInfo.getEndTime();
            // Once a report exists or the jam was submitted, the status bar is always hidden.
            if (!this.activity.latestInfo.isReportCreated() && !this.activity.latestInfo.isJamSubmitted()) {
                // For a created jam, the enter button is offered until the end time.
                if (this.activity.latestInfo.isJamCreated()) {
                    if (!ended) {
                        this.activity.showEnterExamButton();
                    }
                    else {
                        this.activity.hideStatusBar();
                    }
                }
                else if (this.activity.latestInfo.isJamEnrolled()) {
                    // Enrolled: before start minus PREVIEW_QUESTION_TIME the button opens
                    // enrollment. From then until start plus LATE_TIME it enters the exam. After
                    // that the bar is hidden.
                    if (currentTimeMillis < this.activity.mkdsInfo.getStartTime() - MkdsInfo.PREVIEW_QUESTION_TIME) {
                        this.activity.statusBarBtn.setText("\u62a5\u540d\u6210\u529f");
                        this.activity.statusBarBtn.setOnClickListener(new MkdsHomeActivity$3(this.activity));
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
                    this.activity.statusBarBtn.setOnClickListener(new MkdsHomeActivity$2(this.activity));
                    this.activity.showStatusBar();
                }
                else {
                    this.activity.hideStatusBar();
                }
            }
            else {
                this.activity.hideStatusBar();
            }
            this.activity.labelContainer.setOnClickListener(new MkdsHomeActivity$6(this.activity));
            // Same default as refreshGraph. It is needed here because the label text is set before
            // refreshGraph runs.
            if (this.activity.selectedLabel == null && this.activity.labels.size() > 0) {
                this.activity.selectedLabel = this.activity.labels.get(0);
            }
            if (this.activity.selectedLabel != null) {
                this.activity.labelView.setText(this.activity.selectedLabel.getName());
            }
            this.activity.refreshGraph();
            this.activity.mainWrapper.setVisibility(View.VISIBLE);
        }
        else {
            // Any load failure closes the screen rather than showing partial data.
            ToastUtil.show(this.activity, "\u52a0\u8f7d\u6570\u636e\u5931\u8d25,\u8bf7\u91cd\u8bd5");
            this.activity.finish();
        }
        this.activity.dialogManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        try {
            // Any exception in this block, including a null result dereferenced below, makes the
            // task return false.
            activity.latestInfo = MkdsLatestInfoManager.getInstance().getLatestInfo();
            activity.mkdsInfo = MkdsInfoManager.getInstance().getMkdsInfo(activity.latestInfo.getJamId(),
                    activity.latestInfo.getJamVersion());
            final long remoteVersion = activity.latestInfo.getUserVersion();
            // the stored value has the form "<version>_<created>"
            final String versionStr = PreferenceHelper.getInstance()
                    .getString(MkdsReportStore.getInstance().getReportVersionKey(), "");
            // Only the part before the first "_" is parsed, e.g. "12_1" gives 12. An empty stored
            // value counts as version 0.
            final long localReportVersion = StringUtil.isEmpty(versionStr) ? 0L : Long.valueOf(versionStr.split("_")[0]);
            // A changed user version refetches the whole report list and stores the new version
            // and created flag.
            if (remoteVersion != localReportVersion) {
                activity.reports = MkdsReportStore.getInstance().fetchReports();
                MkdsReportStore.getInstance().saveReportVersion(
                        activity.latestInfo.getUserVersion(), activity.latestInfo.isReportCreated());
            }
            else {
                final boolean remoteCreated = activity.latestInfo.isReportCreated();
                final String statusStr = PreferenceHelper.getInstance()
                        .getString(MkdsReportStore.getInstance().getReportVersionKey(), "");
                // A second part greater than 0 means the report was created: "12_1" gives true,
                // "12_0" gives false.
                final boolean localReportCreated = StringUtil.isEmpty(statusStr) ? false : Integer.valueOf(statusStr.split("_")[1]) > 0;

                // Same version but a changed created flag: one brief is built from the current
                // jam's report, added to the cached list, and the list is saved.
                if (remoteCreated != localReportCreated) {
                    activity.reports = MkdsReportStore.getInstance().loadLocalReports();
                    final ExerciseReport report = ExerciseReportManager.getInstance().getReport(activity.mkdsInfo.getCourseId(),
                            activity.mkdsInfo.getId());
                    // Without the full report the brief cannot be built. The stored version is
                    // left unchanged, so the next load tries this branch again.
                    if (report == null) {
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
                    // Missing stats count as zero participants.
                    if (report.getJamStat() == null) {
                        totalUser = 0;
                    }
                    else {
                        totalUser = report.getJamStat().getTotalUser();
                    }
                    mkdsReportBrief.setTotalUser(totalUser);
                    // Put first in the list. refreshGraph re-sorts by time, so this position only
                    // affects the label order built below.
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
            // Labels are deduplicated by id in first-seen order, and the first one becomes the
            // default selection. Reports without a label add nothing.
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
