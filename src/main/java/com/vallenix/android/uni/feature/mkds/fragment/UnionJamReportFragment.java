/*
 * Shows a jam's overall report, which splits into a xingce score passed in and a second score
 * derived from the loaded total. newInstance packs the xingce score, the Jam and the
 * JamPositionReport into arguments, and onActivityCreated unpacks them before the base class runs.
 * When the base class delivers the ExerciseReport to onReportLoaded, the fragment derives the
 * score gap, fills the title, the header and the report bar, and sets the scroll position. The
 * report bar's share button opens the share dialog, whose cached delegate builds text from the
 * subject, both scores and the rounded rank.
 */
package com.vallenix.android.uni.feature.mkds.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.magic.MagicScrollView;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.feature.mkds.data.Jam;
import com.vallenix.android.uni.feature.mkds.data.JamPositionReport;
import com.vallenix.android.uni.feature.mkds.view.MkdsReportHeader;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.ui.bar.ReportBar;
import com.vallenix.android.uni.ui.report.ReportTitleView;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityTracker;
import unnamed.EventLogger;
import unnamed.ReportApi;
import unnamed.TipUtils;
import unnamed.UiUtils;

/**
 * 一起考报告
 */
public class UnionJamReportFragment extends BaseExerciseReportFragment {
    @ViewId(R.id.header_tip_view)
    protected ReportTitleView titleView;
    @ViewId(R.id.mkds_report_header)
    private MkdsReportHeader header;
    @ViewId(R.id.report_bar)
    private ReportBar reportBar;
    @ViewId(R.id.scroll_view)
    private MagicScrollView scrollView;
    @ViewId(R.id.report_content)
    private FrameLayout reportContainer;

    /**
     * Passed in through newInstance and treated as the xingce part of the report's total score.
     */
    private double xingceScore = 0;
    /**
     * The total report score minus xingceScore, computed in onReportLoaded and shown as the 申论
     * score in the share texts; it stays 0 until a report loads.
     */
    private double scoreGap = 0;
    private JamPositionReport positionReport;
    private Jam jam;

    public static UnionJamReportFragment newInstance(double score, Jam data, JamPositionReport positionScore) {

        UnionJamReportFragment fr = new UnionJamReportFragment();
        Bundle args = new Bundle();

        // These keys must match the ones read in onActivityCreated, or the fields there stay at
        // their defaults.
        args.putDouble("mkds.xingce.score", score);
        args.putParcelable("mkds.data", data);
        args.putParcelable("mkds.position.score", positionScore);
        fr.setArguments(args);

        return fr;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        xingceScore = getArguments().getDouble("mkds.xingce.score");
        jam = getArguments().getParcelable("mkds.data");
        positionReport = getArguments().getParcelable("mkds.position.score");
        // The arguments are read before super, so the fields are already set when the base class's
        // onActivityCreated runs.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_mkds_report;
    }

    @Override
    protected void onReportLoaded(ExerciseReport report) {
        this.exerciseReport = report;
        // On null, a load-failure tip is shown and sharing is disabled, because the share texts
        // read the report's score and rank.
        if (report == null) {
            TipUtils.showTip(reportContainer, getString(R.string.load_data_fail));
            reportBar.setShareEnabled(false);
            return;
        }

        // Example: a total of 130.5 with xingceScore 72 gives 58.5.
        scoreGap = exerciseReport.getScore() - xingceScore;

        reportBar.setTitle("行测申论总体情况");
        reportBar.setShareEnabled(true);
        reportBar.setDelegate(barDelegate);

        String subject = jam.getSubject();
        String headerTip = jam.getEnrollShareText();
        // The title block is shown only when both the subject and the enroll share text are
        // non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(headerTip)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.titleLabelView.setText(R.string.mkds_report_title_tip);
            titleView.timeLabelView.setText(R.string.mkds_report_time);
            titleView.getTitleView().setText(subject);
            titleView.getTimeView().setText(headerTip);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Posted so it runs after layout, when titleView has a height; a visible title is scrolled
        // just out of view, and otherwise the view goes to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (titleView.getVisibility() == View.VISIBLE) {
                    scrollView.scrollTo(0, titleView.getHeight());
                } else {
                    scrollView.scrollHelper.scrollToTop();
                }
            }
        });

        header.setExerciseReport(exerciseReport);
        // The help callback opens the interview-line help dialog through the fragment's dialog
        // manager.
        header.setPositionReport(positionReport, new MkdsReportHeader.OnHelpClickListener() {
            @Override
            public void onHelpClick() {
                dialogManager.showDialog(MkdsReportHeader.InterviewLineHelpDialog.class, null);
            }
        });
        header.setSubmitTime(null);
    }

    @Override
    protected ReportApi createReportRequest() {
        return ReportApi.create(getCourseId(), exerciseReport.getExerciseId());
    }

    @Override
    protected String getShareContent(ShareInfo info) {
        return null;
    }

    @Override
    protected ShareDialogFragment.ShareDelegate getShareDialogDelegate() {
        // Created once and cached in the inherited shareDialogDelegate field, so later calls reuse
        // the same delegate and the fragment state it reads.
        if (shareDialogDelegate == null) {
            shareDialogDelegate = new ShareDialogFragment.ShareDelegate() {

                @Override
                public void onShareWebPage() {
                    // Each share method takes the current activity from ActivityTracker, builds a
                    // fresh ShareInfo, installs it on the share helper and only then calls the
                    // matching share action.
                    FbActivity activity = ActivityTracker.getInstance().currentActivity;
                    ShareInfo shareInfo = new ShareInfo();
                    // The title combines the app name resource with a fixed slogan, and the
                    // description is the generated share text.
                    shareInfo.setTitle(String.format("%s－做题上课一站式服务平台", getString(com.vallenix.pdfrender.R.string.app_name)));
                    shareInfo.setDescription(shareText());
                    shareInfo.setJumpUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.servant");
                    getShareHelper().setShareInfo(shareInfo);
                    getShareHelper().shareWebPage(activity);
                }

                @Override
                public void onShareTitleLink() {
                    FbActivity activity = ActivityTracker.getInstance().currentActivity;
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(shareText());
                    shareInfo.setJumpUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.servant");
                    getShareHelper().setShareInfo(shareInfo);
                    getShareHelper().shareTitleLink(activity);
                }

                @Override
                public void onShareTopicText(String snsType, String uId) {
                    FbActivity activity = ActivityTracker.getInstance().currentActivity;
                    ShareInfo shareInfo = new ShareInfo();
                    // In topic form the subject is wrapped in # marks, followed by the share text
                    // and then a fixed link; the plain-text form below drops the topic prefix.
                    String shareText = String.format("#%s#", jam.getSubject()) +
                            shareText() + "http://share.example/xingce?url_type=39&object_type=webpage&pos=1";
                    shareInfo.setText(shareText);
                    getShareHelper().setShareInfo(shareInfo);

                    getShareHelper().shareTopicText(activity, snsType, uId);
                }

                @Override
                public void onSharePlainText(String snsType, String uId) {
                    FbActivity activity = ActivityTracker.getInstance().currentActivity;
                    ShareInfo shareInfo = new ShareInfo();
                    String shareText = shareText() + "http://share.example/xingce?url_type=39&object_type=webpage&pos=1";
                    shareInfo.setText(shareText);
                    getShareHelper().setShareInfo(shareInfo);
                    getShareHelper().sharePlainText(activity, snsType, uId);
                }

                private String shareText() {
                    // %% prints a literal percent sign; the rank is rounded, so 87.6 becomes 88,
                    // and both scores go through UiUtils.formatScore.
                    return String.format("我在%s中行测%s分，申论%s分，击败%s%%考生。", jam.getSubject(),
                            UiUtils.formatScore(xingceScore),
                            UiUtils.formatScore(scoreGap),
                            (int) Math.round(exerciseReport.getScoreRank()));
                }
            };
        }
        return shareDialogDelegate;
    }

    private ReportBar.Delegate barDelegate = new ReportBar.Delegate() {
        @Override
        public void onShareClick() {
            // Logs the share click before showing the dialog.
            EventLogger.getInstance().logEvent("mkds_total_report_page", "share", "");
            showShareDialog();
        }
    };

    @Override
    public void onRelease() {
        super.onRelease();
        // The view field may be null here, so it is checked before UiUtils.releaseView.
        if (header != null) {
            UiUtils.releaseView(header);
        }
    }
}
