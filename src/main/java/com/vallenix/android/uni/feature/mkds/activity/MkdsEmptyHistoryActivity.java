/*
 * Shows a sample history screen: a title made from the current year and a line chart with two
 * fixed five-point score series. onCreate fills the label, passes the axis ticks and both series
 * to the chart view, then sets up the back button and the container's click handling. The view
 * fields are read right after super.onCreate, so they must be bound by then.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.chart.SeriesLinearView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ChartPoint;
import unnamed.SeriesPoint;

public class MkdsEmptyHistoryActivity extends BaseActivity {
    public MkdsEmptyHistoryActivity() {
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.mkds_no_data_activity;
    }

    @ViewId(R.id.mkds_init_back_btn)
    private View backBtn;
    @ViewId(R.id.mkds_history_label)
    TextView labelView;
    @ViewId(R.id.mkds_history_graph)
    SeriesLinearView graphView;
    @ViewId(R.id.mkds_history_float_container)
    ViewGroup containerView;

    /**
     * Reads exactly the first five scores, so the array must hold at least five. Each point gets
     * the score, its index as text, and the rounded score with a suffix. For example, 63 at index
     * 0 gives 63, "0" and "63分".
     */
    private static List<ChartPoint> buildPoints(int[] scores) {
        List<ChartPoint> result = new ArrayList<ChartPoint>();
        for (int i=0; i<5; ++i) {
            result.add(new SeriesPoint(scores[i], String.valueOf(i), String.format("%s分", Math.round(scores[i]))));
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The year comes from the device clock each time the screen is created, so the title
        // follows the current calendar year.
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        labelView.setText(String.format("%s国考", year));

        // x轴刻度
        final int[] xList = new int[] {0, 20, 40, 60, 80, 100};
        graphView.setXVisible(false);
        graphView.setData(xList, buildPoints(new int[] {63, 71, 68, 76, 81} ), buildPoints(new int[] {68, 73, 70, 70, 72}),
                2);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件，不做处理
            }
        });
    }
}
