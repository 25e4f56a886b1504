package com.vallenix.android.uni.feature.mkds.activity;

import com.vallenix.android.uni.ui.chart.SeriesLinearView;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.SeriesSelectListener;

/**
 * Graph listener. A focus change shows the matching report, a drag blocks the outer scroll view,
 * and the first layout after each refresh scrolls to the newest point.
 */
final class MkdsHomeActivity$5 implements SeriesSelectListener {

    private MkdsHomeActivity activity;

    MkdsHomeActivity$5(MkdsHomeActivity activity) {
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

    @Override
    public void onDragStateChanged(boolean enable) {
        // forbid parent scroll
        if (enable) {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onLayoutFinished() {
        // Runs once per refreshGraph, which resets the flag. Later layouts keep the user's scroll
        // position.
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
