package com.vallenix.android.uni.feature.mkds.activity;

import com.vallenix.android.uni.data.question.solution.IdName;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.MenuSelectListener;

/**
 * Menu callback. It logs the change, stores the chosen label, updates its text and rebuilds the
 * graph, which scrolls to the right end again.
 */
final class MkdsHomeActivity$6$1 implements MenuSelectListener {

    private MkdsHomeActivity$6 clickListener;

    MkdsHomeActivity$6$1(MkdsHomeActivity$6 clickListener) {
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
