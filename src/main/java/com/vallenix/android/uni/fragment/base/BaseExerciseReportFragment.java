package com.vallenix.android.uni.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.ui.report.ReportTitleView;
import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AnswerCardDelegate;
import unnamed.HostConfig;
import unnamed.ReportItem;
import unnamed.ReportListener;
import unnamed.ShareCallback;

/**
 * The report of one exercise, read from the screen through a ReportListener: a title (what and
 * when), the subclass's numbers and answer card (refreshReport), and buttons to the wrong and all
 * solutions. The layout has report_bar, report_container, report_title_view, report_button,
 * btn_wrong_solution and btn_all_solution.
 */
public abstract class BaseExerciseReportFragment extends BaseReportFragment {
    protected ReportListener reportData;
    protected ExerciseReport report;

    @ViewId(R.id.report_container)
    protected ViewGroup reportContainer;
    @ViewId(R.id.report_title_view)
    protected ReportTitleView mkdsHeader;
    @ViewId(R.id.report_button)
    protected View reportButton;

    /**
     * The answer card's cells are the exercise's questions in display order (section 0).
     */
    protected final AnswerCardDelegate answerCardDelegate = new AnswerCardDelegate() {
        @Override
        public int getCount(int sectionId) {
            return reportData.getExerciseHelper() == null ? 0 : reportData.getExerciseHelper().getQuestionIds().length;
        }

        @Override
        public ReportItem getItem(int sectionId, int position) {
            return reportData.getReportItem(position);
        }

        @Override
        public void onItemClick(int sectionId, int position) {
            reportData.onQuestionClick(reportData.getReportItem(position).index);
        }
    };

    public void setReportListener(ReportListener listener) {
        reportData = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_wrong_solution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportData.onWrongSolutionClick();
            }
        });
        view.findViewById(R.id.btn_all_solution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportData.onAllSolutionClick();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (reportData != null) {
            refreshReport();
        }
    }

    /**
     * Shows reportData's report, or an empty tip when there is none.
     */
    protected abstract void refreshReport();

    /**
     * Fills the title with the exercise's name, hand-in time and time spent.
     */
    protected void bindTitle(ExerciseReport report) {
        Exercise exercise = reportData.getExercise();
        if (exercise == null || exercise.getSheet() == null) {
            mkdsHeader.setVisibility(View.GONE);
            return;
        }
        mkdsHeader.setVisibility(View.VISIBLE);
        mkdsHeader.titleLabelView.setText(R.string.report_title_exercise);
        mkdsHeader.getSubjectView().setText(exercise.getSheet().getName());
        mkdsHeader.timeLabelView.setText(R.string.report_title_time);
        String submitted = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(exercise.getUpdatedTime()));
        mkdsHeader.getTimeView().setText(getString(R.string.report_time_value, submitted,
                report.getElapsedTime() / 60, report.getElapsedTime() % 60));
    }

    /**
     * Shares the score with a link to the report's page.
     */
    @Override
    protected ShareCallback createShareCallback() {
        if (report == null) {
            return null;
        }
        if (shareCallback == null) {
            shareCallback = new ShareCallback() {
                @Override
                public void onShareToChat() {
                    getShareHelper().setShareInfo(buildShareInfo());
                    getShareHelper().shareToWeixin(getActivity());
                }

                @Override
                public void onShareToMoments() {
                    getShareHelper().setShareInfo(buildShareInfo());
                    getShareHelper().shareToWeixinMoments(getActivity());
                }

                @Override
                public void shareTextToWeibo(String packageName, String activityName) {
                    getShareHelper().setShareInfo(buildShareInfo());
                    getShareHelper().shareTextToWeibo(getActivity(), packageName, activityName);
                }

                @Override
                public void shareTextToWeixin(String packageName, String activityName) {
                    getShareHelper().setShareInfo(buildShareInfo());
                    getShareHelper().shareTextToWeixin(getActivity(), packageName, activityName);
                }
            };
        }
        return shareCallback;
    }

    private ShareInfo buildShareInfo() {
        ShareInfo info = new ShareInfo();
        info.setTitle(getString(R.string.report_share_title, getString(R.string.app_name)));
        info.setDescription(getString(R.string.report_share_text, report.getCorrectCount(),
                report.getQuestionCount(), Math.round(report.getScore())));
        if (report.getShareId() != null) {
            info.setJumpUrl(HostConfig.getShareUrl(report.getShareId()) + "?source=" + getShareSource());
        }
        return info;
    }
}
