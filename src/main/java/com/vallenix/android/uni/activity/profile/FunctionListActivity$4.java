package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.activity.base.BaseActivity$LoadingDataDialog;
import com.vallenix.android.uni.feature.mkds.activity.MkdsEmptyHistoryActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsHomeActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;
import com.vallenix.pdfrender.AsyncTask;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.MkdsInfoLogic;
import unnamed.MkdsLatestInfoLogic;
import unnamed.MkdsReportLogic;

/**
 * Decides where the mkds entry leads. 1 opens history, 2 opens mkds home, 3 opens the jam. -1
 * means the query failed and nothing opens.
 */
final class FunctionListActivity$4 extends AsyncTask {
    private MkdsInfo mkdsInfo;
    private FunctionListActivity activity;

    FunctionListActivity$4(FunctionListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return queryMkdsStatus();
    }

    @Override
    protected final void onPostExecute(
            Object result) {
        Integer state = (Integer) result;
        super.onPostExecute(state);
        switch (state) {
            case 1: {
                // 无赛季或已过开始时间，跳到历史记录
                AppUtils.startActivity(activity,
                        MkdsEmptyHistoryActivity.class);
                break;
            }
            case 2: {
                // 已交卷
                AppUtils.startActivity(
                        activity,
                        MkdsHomeActivity.class);
                break;
            }
            case 3: {
                // 未交卷
                ActivityNavigator
                        .toMkdsJam(activity);
                break;
            }
            default: {
                break;
            }
        }
        // Runs for every result, including -1, so the loading dialog never stays up.
        activity.dialogManager.dismiss(BaseActivity$LoadingDataDialog.class);
    }

    /**
     * The checks run in order: any existing report wins, then a missing season, then submitted,
     * created, enrolled and not enrolled.
     */
    private Integer queryMkdsStatus() {
        try {
            List<MkdsReportBrief> reports = MkdsReportLogic
                    .getInstance().getReportBriefs();
            if (reports != null && reports.size() > 0) {
                // 已有报告
                return 2;
            } else {
                if (activity.mkdsLatestInfo == null) {
                    activity.mkdsLatestInfo =
                            MkdsLatestInfoLogic
                                    .getInstance().fetchLatestInfo();
                }
                // The field is null in a new task, so the info is fetched on every tap.
                if (mkdsInfo == null) {
                    mkdsInfo =
                            MkdsInfoLogic.getInstance().getMkdsInfo(
                                    activity.mkdsLatestInfo.getJamId(),
                                    activity.mkdsLatestInfo
                                            .getJamVersion());
                }
                if (mkdsInfo == null) {
                    // 无赛季
                    return 1;
                } else {
                    long now = System.currentTimeMillis();
                    if (activity.mkdsLatestInfo.isJamSubmitted()) {
                        // 已交卷
                        return 2;
                    } else if (activity.mkdsLatestInfo.isJamCreated()) {
                        return 3;
                    } else if (activity.mkdsLatestInfo.isJamEnrolled()) {
                        // 报名成功
                        if (now < mkdsInfo.getStartTime()
                                + MkdsInfo.LATE_TIME) {
                            // 赛季初
                            return 3;
                        } else {
                            // 报名后
                            return 1;
                        }
                    } else {
                        if (now < mkdsInfo.getStartTime()) {
                            // 报名前
                            return 3;
                        } else {
                            return 1;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
