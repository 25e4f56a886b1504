/*
 * Report fragment built on ExerciseReportPaperFragment for an MkdsInfo. newInstance stores the
 * info in the arguments under "mkds.data", and onActivityCreated reads it back into mkdsInfo.
 * refreshReport uses that field to fill the header's subject and time range, and the share
 * callback uses it in its texts. refreshReport binds the report when one exists; otherwise it
 * shows an empty tip and hides sharing and the report button. createShareCallback builds one
 * ShareCallback whose four targets each set a ShareInfo on the share helper and pass it the
 * activity from ActivityHolder.
 */
package com.vallenix.android.uni.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.ui.report.MkdsReportHeader;
import com.vallenix.android.uni.ui.report.ReportHeader;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityHolder;
import unnamed.AppUtils;
import unnamed.ShareCallback;
import unnamed.ShareUrlBuilder;
import unnamed.ToastUtil;

public class MkdsReportFragment extends ExerciseReportPaperFragment {
    /**
     * Null until onActivityCreated reads it from the arguments.
     */
    MkdsInfo mkdsInfo;

    public static MkdsReportFragment newInstance(MkdsInfo info) {
        MkdsReportFragment fragment = new MkdsReportFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onActivityCreated.
        bundle.putParcelable("mkds.data", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.mkdsInfo = (MkdsInfo) getArguments().getParcelable("mkds.data");
        // Assigned before super runs, so mkdsInfo already holds its value for anything the base
        // class does during onActivityCreated.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final ReportHeader createReportHeader() {
        return new MkdsReportHeader((FbActivity) getActivity());
    }

    @Override
    protected final void refreshReport() {
        // With a report present, the report is bound first and the header texts are then
        // overwritten with the info's values. Without a report, an empty tip replaces the content.
        if (this.reportData.getReport() != null) {
            MkdsInfo info = this.mkdsInfo;
            bindReport(this.reportData.getReport());
            // Both the header and the info must be non-null. If either is missing, the header
            // keeps whatever bindReport set.
            if (!(this.mkdsHeader == null || info == null)) {
                this.mkdsHeader.titleLabelView.setText(R.string.mkds_report_title_tip);
                this.mkdsHeader.getSubjectView().setText(info.getSubject());
                this.mkdsHeader.timeLabelView.setText(R.string.mkds_report_time);
                this.mkdsHeader.getTimeView().setText(AppUtils.formatTimeRange(info.getStartTime(), info.getEndTime()));
            }
            // The capacity panel is hidden whenever a report is shown.
            this.capacityHolder.capacityPanel.setVisibility(View.GONE);
        } else {
            ToastUtil.showEmptyView(this.reportContainer, getString(R.string.mkds_report_empty_tip), true);
            this.reportBar.setShareVisible(false);
            this.reportButton.setVisibility(View.GONE);
        }
        // The bar title is set in both branches.
        this.reportBar.setTitle(R.string.mkds_report_bar_title);
    }

    @Override
    protected final ShareCallback createShareCallback() {
        // Built on the first call and cached in shareCallback, so later calls return the same
        // instance.
        if (this.shareCallback == null) {
            this.shareCallback = new ShareCallback() {
                @Override
                public final void shareToWeixinMoments() {
                    // Every target takes the activity from ActivityHolder rather than from this
                    // fragment's getActivity().
                    FbActivity activity = ActivityHolder.getInstance().activity;
                    ShareInfo shareInfo = new ShareInfo();
                    // Moments gets a fixed title containing the app name, with the score sentence
                    // as its description. The plain Weixin share uses the score sentence itself as
                    // its title.
                    shareInfo.setTitle(String.format("我参加了%s模考大赛，晒晒我的模考报告", MkdsReportFragment.this.getString(R
                            .string.app_name)));
                    shareInfo.setDescription(buildShareText());
                    shareInfo.setJumpUrl(buildShareUrl());
                    MkdsReportFragment.this.getShareHelper().setShareInfo(shareInfo);
                    MkdsReportFragment.this.getShareHelper().shareToWeixinMoments(activity);
                }

                @Override
                public final void shareToWeixin() {
                    FbActivity activity = ActivityHolder.getInstance().activity;
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(buildShareText());
                    shareInfo.setJumpUrl(buildShareUrl());
                    MkdsReportFragment.this.getShareHelper().setShareInfo(shareInfo);
                    MkdsReportFragment.this.getShareHelper().shareToWeixin(activity);
                }

                @Override
                public final void shareTextToWeibo(String filePath, String shortUrl) {
                    FbActivity activity = ActivityHolder.getInstance().activity;
                    ShareInfo shareInfo = new ShareInfo();
                    // Weibo text is the subject wrapped in # marks, followed directly by the score
                    // sentence and then the share URL, with no separators between them.
                    shareInfo.setText(String.format("#%s#", MkdsReportFragment.this.mkdsInfo.getSubject()) + buildShareText() +
                            buildShareUrl());
                    MkdsReportFragment.this.getShareHelper().setShareInfo(shareInfo);
                    MkdsReportFragment.this.getShareHelper().shareTextToWeibo(activity, filePath, shortUrl);
                }

                @Override
                public final void shareTextToWeixin(String filePath, String shortUrl) {
                    FbActivity activity = ActivityHolder.getInstance().activity;
                    ShareInfo shareInfo = new ShareInfo();
                    // The text share to Weixin is the score sentence immediately followed by the
                    // URL.
                    shareInfo.setText(buildShareText() + buildShareUrl());
                    MkdsReportFragment.this.getShareHelper().setShareInfo(shareInfo);
                    MkdsReportFragment.this.getShareHelper().shareTextToWeixin(activity, filePath, shortUrl);
                }

                private String buildShareText() {
                    // Fills five slots in order: app name, subject, score, formatted rank and the
                    // official Weibo account name. "%%" prints a literal percent sign. The score
                    // is rounded with Math.round and cast to int, so 87.5 becomes 88 and 87.4
                    // becomes 87.
                    return String.format("我参加了%s组织的%s，得%s分，击败了%s%%的模考考生（分享自@%s）", MkdsReportFragment.this.getString(R.string
                            .app_name), MkdsReportFragment.this.mkdsInfo.getSubject(), Integer.valueOf((int) Math.round
                            (((ExerciseReport) MkdsReportFragment.this.report).getScore())), AppUtils.formatRank(((ExerciseReport) MkdsReportFragment.this.report).getScoreRank()), MkdsReportFragment.this.getString(R.string.official_account_weibo));
                }

                private String buildShareUrl() {
                    // Combines the fragment's share source with the report's share id.
                    return ShareUrlBuilder.mkdsReportShare(MkdsReportFragment.this.getShareSource(), ((ExerciseReport) MkdsReportFragment
                            .this.report).getShareId());
                }
            };
        }
        return this.shareCallback;
    }
}
