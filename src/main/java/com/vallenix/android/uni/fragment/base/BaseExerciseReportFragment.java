package com.vallenix.android.uni.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.report.ReportTitleView;
import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AnswerCardDelegate;
import unnamed.HostConfig;
import unnamed.ReportApi;
import unnamed.ReportItem;
import unnamed.ReportListener;
import unnamed.ShareCallback;

/**
 * The report of one exercise, read from the screen through a ReportListener: a title (what and
 * when), the subclass's numbers and answer card (refreshReport), and buttons to the wrong and all
 * solutions. The layout has report_bar, report_container, report_title_view, report_button,
 * btn_wrong_solution and btn_all_solution. A subclass may instead show the report it is handed
 * (onReportLoaded, exerciseReport) and share through a ShareDelegate.
 */
public abstract class BaseExerciseReportFragment extends BaseReportFragment {
    protected ReportListener reportData;
    protected ExerciseReport report;
    /**
     * The report handed to onReportLoaded.
     */
    protected ExerciseReport exerciseReport;
    protected ShareDialogFragment.ShareDelegate shareDialogDelegate;
    protected DialogManager dialogManager;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof FbActivity) {
            dialogManager = ((FbActivity) getActivity()).dialogManager;
        }
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }

    /**
     * Lets go of what the views hold, before they are dropped.
     */
    public void onRelease() {
    }

    protected int getCourseId() {
        return getActivity() instanceof com.vallenix.android.uni.activity.base.BaseCourseActivity
                ? ((com.vallenix.android.uni.activity.base.BaseCourseActivity) getActivity()).getCourseId()
                : CourseManager.getInstance().getCourseId();
    }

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
     * Shows reportData's report, or an empty tip when there is none. By default the screen's
     * report goes to onReportLoaded; without one it is fetched (createReportRequest) first, and a
     * failure hands on null.
     */
    protected void refreshReport() {
        if (reportData.getReport() != null) {
            onReportLoaded(reportData.getReport());
            return;
        }
        final ReportApi request = createReportRequest();
        unnamed.eye.b().execute(new Runnable() {
            @Override
            public void run() {
                ExerciseReport loaded = null;
                try {
                    loaded = request.get();
                } catch (unnamed.ApiException e) {
                    android.util.Log.w("report", "no report", e);
                }
                final ExerciseReport result = loaded;
                unnamed.jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            onReportLoaded(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * The request of the report when the screen has none: the exercise's report.
     */
    protected ReportApi createReportRequest() {
        return ReportApi.create(getCourseId(), reportData.getExercise().getId());
    }

    /**
     * The report to show (null: it could not be loaded).
     */
    protected void onReportLoaded(ExerciseReport report) {
    }

    /**
     * What the share dialog's choices do, under the names of ShareDelegate; null for the default
     * sharing of the score.
     */
    protected ShareDialogFragment.ShareDelegate getShareDialogDelegate() {
        return null;
    }

    /**
     * The shared text: the score.
     */
    protected String getShareContent(ShareInfo info) {
        return getString(R.string.report_share_text, report.getCorrectCount(), report.getQuestionCount(),
                Math.round(report.getScore()));
    }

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
        if (getShareDialogDelegate() != null) {
            return getShareDialogDelegate().toShareCallback();
        }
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
        info.setDescription(getShareContent(info));
        if (report.getShareId() != null) {
            info.setJumpUrl(HostConfig.getShareUrl(report.getShareId()) + "?source=" + getShareSource());
        }
        return info;
    }
}
