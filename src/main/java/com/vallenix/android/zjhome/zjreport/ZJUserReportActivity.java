/*
 * Shows one user's forecast report for the course given in the route path and the quiz given as a
 * request parameter. onCreate makes the status bar transparent and moves both back views below it,
 * then sends two independent requests whose results arrive on the main scheduler. The report
 * response is stored in the shared report field and drives the score arc, the score texts and the
 * keypoint radar. The seven-day list drives the question-count and correct-rate charts. A scroll
 * listener switches the top bar between a transparent style and an opaque white style as the score
 * panel passes under it.
 */
package com.vallenix.android.zjhome.zjreport;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjreport.data.ZJReportBean;
import com.vallenix.android.zjhome.zjreport.data.ZJReportSevenBean;
import com.vallenix.android.zjhome.zjreport.widget.ZJChartView;
import com.vallenix.android.zjhome.zjreport.widget.ZJRadarChartView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.eye;
import unnamed.DensityUtils;
import unnamed.MainScheduler;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.UserTargetApi;

@Route("/{tiCourse}/zjuser/report")
public class ZJUserReportActivity extends BaseActivity {
    @BindView(R.id.score_chart_view)
    public ArcProgressView arcProgressView;
    @BindView(R.id.radar_chart_view)
    public ZJRadarChartView charView;
    @BindView(R.id.viewBackOri)
    public View viewBackOri;
    @BindView(R.id.viewQuestionCountChart)
    public ZJChartView viewQuestionCountChart;
    @BindView(R.id.viewAnalysisContainer)
    public View viewAnalysisContainer;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.viewAnswerNum)
    public TextView viewAnswerNum;
    @BindView(2131369145) // R.id.viewScoreMax, assigned in R's static block, so not a constant
    public TextView viewScoreMax;
    @BindView(R.id.viewRank)
    public TextView viewRank;
    @BindView(R.id.viewCorrectCountChart)
    public ZJChartView viewCorrectCountChart;
    @BindView(R.id.viewQuestionContainer)
    public View viewQuestionContainer;
    @BindView(R.id.viewCorrectContainer)
    public View viewCorrectContainer;
    @BindView(R.id.topContainer)
    public View topContainer;
    @BindView(R.id.viewBack)
    public ImageView viewBack;
    @BindView(R.id.viewTitle)
    public TextView viewTitle;
    @BindView(R.id.viewContainer)
    public NestedScrollView viewContainer;
    @BindView(2131369147) // R.id.viewScorePanelContainer, as above
    public View viewScorePanelContainer;

    /**
     * Sent with both requests, so a null value reaches both API calls unchanged.
     */
    @PathVariable
    public String tiCourse;
    /**
     * Used only by the report request; the seven-day request is keyed by course alone.
     */
    @RequestParam
    public int quizId;
    /**
     * Null until loadReport succeeds and can be null again if the response carries no data, so
     * every reader checks it.
     */
    public ZJReportBean report;

    @Override
    public int getLayoutResId() {
        return R.layout.zjhome_activity_user_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // loadData only starts the requests and returns; callbacks come later on the main thread,
        // so the listeners bound next are in place before any result is drawn.
        loadData();
        bindListeners();
    }

    public final void initStatusBar() {
        StatusBarHelper.init(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarHelper.applyLayoutFlags(getWindow());
        // Each back view gets a top margin equal to the status bar height so it sits below the
        // transparent status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBack.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewBack.setLayoutParams(layoutParams);

        ((ConstraintLayout.LayoutParams) viewBackOri.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(this);
        // The margin was changed on the existing params object, so passing that same object back
        // is what makes the view lay out again with the new margin.
        viewBackOri.setLayoutParams(viewBackOri.getLayoutParams());
    }

    @Override
    public String getPageId() {
        return "tc_home_forecast";
    }

    /**
     * Called only from the report request's success callback.
     */
    public final void updateReportViews() {
        updateScoreViews();
        updateKeypointRadar();
    }

    public final void updateKeypointRadar() {
        // Fewer than three keypoints hides the whole analysis section; for example, a list of two
        // entries leaves nothing drawn.
        if (report == null || report.keypointReportList == null || report.keypointReportList.size() <= 2) {
            viewAnalysisContainer.setVisibility(View.GONE);
            return;
        }

        viewAnalysisContainer.setVisibility(View.VISIBLE);
        ArrayList<String> labels = new ArrayList<>();
        List<Float> l1 = new ArrayList<>();
        List<Float> l2 = new ArrayList<>();
        for (int i = 0; i < report.keypointReportList.size(); i++) {
            String shortName = report.keypointReportList.get(i).name;
            // Labels keep at most the first 6 characters, so an 8-character name loses its last
            // two; null names are added as they are.
            if (shortName != null && shortName.length() > 6) {
                shortName = shortName.substring(0, 6);
            }
            labels.add(shortName);
            // Rates arrive as percentages and are scaled to 0–1 with an upper cap, e.g. 85 becomes
            // 0.85 and 120 becomes 1.0.
            float f1 = report.keypointReportList.get(i).correctRate / 100f;
            l1.add(f1 > 1 ? 1 : f1);
            float f2 = report.keypointReportList.get(i).goalRate / 100f;
            l2.add(f2 > 1 ? 1 : f2);
        }

        // The correct-rate band is opaque blue with the final flag true; the goal-rate band below
        // uses the same blue at alpha 0x62 with the flag false.
        ZJRadarChartView.DataSet band1 = new ZJRadarChartView.DataSet(l1,
                0xff3c7cfc,
                0xff3c7cfc,
                DensityUtils.dp2px(0),
                ZJRadarChartView.DataSet.DEFAULT_STYLE,
                true);
        ZJRadarChartView.DataSet band2 = new ZJRadarChartView.DataSet(l2,
                0x620066ff, 0x620066ff, DensityUtils.dp2px(0), ZJRadarChartView.DataSet.DEFAULT_STYLE, false);
        List<ZJRadarChartView.DataSet> bands = new ArrayList<>();
        bands.add(band1);
        bands.add(band2);

        charView.setData(labels, bands);
        // The decorator is applied to each axis label view: centred, 11sp, dark text and 10dp
        // padding on every side.
        charView.setLabelDecorator((textView, isLabel) -> {
            textView.setLayoutParams(textView.getLayoutParams());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
            textView.setTextSize(11);
            textView.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10));
        });
    }

    public final void bindSevenDayCharts(List<ZJReportSevenBean> data) {
        // Exactly 8 entries are expected, one overall entry with day -1 plus seven daily ones; any
        // other size, or null, returns before the chart containers are made visible.
        if (data == null || data.size() != 8) {
            return;
        }

        viewQuestionContainer.setVisibility(View.VISIBLE);
        viewCorrectContainer.setVisibility(View.VISIBLE);

        List<Float> l1 = new ArrayList<>();
        List<Float> l2 = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        float totalCount = 0;
        float correctRateCount = 0;
        // Sorting by day ascending puts the day -1 overall entry first and orders the dates along
        // the x axis.
        Collections.sort(data, new Comparator<ZJReportSevenBean>() {
            @Override
            public int compare(ZJReportSevenBean zjReportSevenBean, ZJReportSevenBean t1) {
                return zjReportSevenBean.day > t1.day ? 1 : -1;
            }
        });
        int maxNum = 0;
        for (int i = 0; i < data.size(); i++) {
            ZJReportSevenBean key = data.get(i);
            // day == -1 holds the overall values
            if (key.day == -1) {
                // The overall entry supplies the summary values passed to the charts and is not
                // plotted as a day.
                totalCount = key.totalCount;
                correctRateCount = key.correctRate;
                continue;
            }
            if (maxNum < key.totalCount) {
                maxNum = key.totalCount;
            }
            dates.add(String.valueOf(key.day));
            l1.add((float) key.totalCount);
            l2.add((float) (key.correctRate));
        }
        // The axis maximum is at least 100 and at least the overall total, then rounded up to a
        // multiple of 10; for example, a daily peak of 143 with a total of 0 gives (14 + 1) * 10 =
        // 150.
        if (maxNum < 100) {
            maxNum = 100;
        }
        // 图表数据保证大于所有序列数据
        if (maxNum < totalCount) {
            maxNum = (int) totalCount;
        }
        if (maxNum % 10 != 0) {
            maxNum = (maxNum / 10 + 1) * 10;
        }

        List<ZJChartView.AxisLabel> axisXDes = new ArrayList<>();
        // Eleven labels split the axis into tenths; with a maximum of 150 they read 0, 15, 30 …
        // 150 题, and the division is exact because the maximum is a multiple of 10.
        for (int i = 0; i < 11; i++) {
            ZJChartView.AxisLabel desBean = new ZJChartView.AxisLabel();
            desBean.text = (maxNum * i / 10) + "题";
            axisXDes.add(desBean);
        }
        List<ZJChartView.AxisLabel> axisXDes2 = new ArrayList<>();
        // The correct-rate chart has a fixed scale of 0% to 100% in steps of 10, matching the 100
        // maximum passed below.
        for (int i = 0; i < 11; i++) {
            ZJChartView.AxisLabel desBean = new ZJChartView.AxisLabel();
            desBean.text = (10 * i) + "%";
            axisXDes2.add(desBean);
        }
        // Both charts share the same date labels, built from the sorted daily entries.
        viewQuestionCountChart.setData(axisXDes, dates, maxNum, l1, totalCount);
        viewCorrectCountChart.setData(axisXDes2, dates, 100, l2, correctRateCount);
    }

    public final void updateScoreViews() {
        if (report != null) {
            // The arc animates from 0 to the ratio of forecast score to full mark over 1000 ms.
            arcProgressView.animateProgress(0f, report.forecastScore / report.fullMark, 1000L);
            // A negative forecast is shown as 0.0 in the text.
            float displayScore = report.forecastScore < 0 ? 0 : report.forecastScore;
            // One decimal place in the default locale, e.g. 87.26 shows as "87.3".
            score.setText(String.format("%.1f", displayScore));
            viewAnswerNum.setText(String.valueOf(report.answerCount));
            viewRank.setText(String.valueOf(report.beatRate));
            viewScoreMax.setText(String.format("%.1f", report.maxForecastScore));
        }
    }

    public final void loadData() {
        // The two requests run independently and may finish in either order; only the report
        // request shows a progress dialog.
        loadReport();
        loadSevenDayData();
    }

    public final void loadReport() {
        UserTargetApi.getInstance()
                .getUserReport(tiCourse, quizId)
                .C0(eye.b())
                .j0(MainScheduler.get())
                .H(disposable -> getDialogManager().showProgress(this, "")) //显示弹框
                .subscribe(new ApiObserverCommon<BaseRsp<ZJReportBean>>(ZJUserReportActivity.this) {
                    // onFinish dismisses the progress dialog after the base observer has done its
                    // own finishing work.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ZJReportBean> report) {
                        // Stores the data before redrawing, because the update methods read the
                        // field rather than take a parameter.
                        ZJUserReportActivity.this.report = report.getData();
                        updateReportViews();
                    }
                });
    }

    public final void loadSevenDayData() {
        UserTargetApi.getInstance()
                .getSevenDayReport(tiCourse)
                .C0(eye.b())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<List<ZJReportSevenBean>>>(ZJUserReportActivity.this) {
                    @Override
                    public void onSuccess(BaseRsp<List<ZJReportSevenBean>> rsp) {
                        // Null or wrongly sized data is ignored by bindSevenDayCharts, which
                        // leaves the charts unchanged.
                        bindSevenDayCharts(rsp.getData());
                    }
                });
    }

    public final void bindListeners() {
        viewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Runs on every scroll event and reads the score panel's top in window
                // coordinates. Once that top is above the bottom of the top bar, the bar turns
                // white with a dark title and a dark back icon; otherwise the bar is transparent
                // with white title and icon. These colours come from another module's resources.
                int[] location = new int[2];
                viewScorePanelContainer.getLocationInWindow(location);
                if (location[1] < topContainer.getHeight()) { //topViews disappeared
                    topContainer.setBackgroundColor(getResources().getColor(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.color.white_default));
                    viewTitle.setTextColor(getResources().getColor(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.color.zjsty_3c464f));
                    viewBack.setImageResource(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.drawable.zjsty_icon_back);
                } else {
                    topContainer.setBackgroundColor(getResources().getColor(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.color.zjsty_00ffffff));
                    viewTitle.setTextColor(getResources().getColor(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.color.white_default));
                    viewBack.setImageResource(com.vallenix.android.module.zhaojiao.zjstudystatistics.R.drawable.zjsty_icon_back_white);
                }
            }
        });
        viewBack.setOnClickListener(view -> {
            // The activity finishes first, then the click is passed to the analytics helper.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
