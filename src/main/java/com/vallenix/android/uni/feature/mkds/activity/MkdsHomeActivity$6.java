package com.vallenix.android.uni.feature.mkds.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.MenuSelectListener;

/**
 * Opens the label menu as a dialog placed under the indicator icon, using margins computed from
 * the icon's screen position.
 */
final class MkdsHomeActivity$6 implements View.OnClickListener {
    final MkdsHomeActivity activity;

    MkdsHomeActivity$6(final MkdsHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final int[] location = { 0, 0 };
        activity.labelMenuView.getLocationOnScreen(location);
        // get screen top status bar height
        final Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is taken as the status bar height and subtracted from the
        // icon's screen y.
        final int statusBarHeight = rect.top;
        final int menuTriangleHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.mkds_menu_triangle);
        // Icon bottom minus the status bar, raised by the triangle height. Example: y 300, status
        // 50, height 40, triangle 10 gives 280.
        final int marginTop = location[1] - statusBarHeight + this.activity.labelMenuView.getHeight() - menuTriangleHeight;
        final int menuRightWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.mkds_menu_right_width);
        final int labelRight = location[0] + this.activity.labelMenuView.getWidth();
        // Example: wrapper width 1080, icon right edge 1000, menuRightWidth 30 gives a right
        // margin of 50.
        final int marginRight = this.activity.mainWrapper.getWidth() - labelRight - menuRightWidth;
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(MkdsHomeActivity$MenuFragment.menuDataKey, this.activity.labels);
        // Id the menu uses to mark the current item as selected.
        bundle.putInt(MkdsHomeActivity$MenuFragment.selectedIdKey,
                this.activity.selectedLabel == null ? 0 : this.activity.selectedLabel.getId());
        bundle.putInt(MkdsHomeActivity$MenuFragment.marginRightKey, marginRight);
        bundle.putInt(MkdsHomeActivity$MenuFragment.marginTopKey, marginTop);
        final MkdsHomeActivity$MenuFragment menuFragment =
                this.activity.dialogManager.showDialog(MkdsHomeActivity$MenuFragment.class, bundle);
        // Set after showDialog returns. MenuFragment.ItemClickListener checks for a null listener
        // before calling it.
        menuFragment.listener = new LabelSelectListener(this);
    }

    /**
     * Menu callback. It logs the change, stores the chosen label, updates its text and rebuilds the
     * graph, which scrolls to the right end again.
     */
    static final class LabelSelectListener implements MenuSelectListener {

        private MkdsHomeActivity$6 clickListener;

        LabelSelectListener(MkdsHomeActivity$6 clickListener) {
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
}
