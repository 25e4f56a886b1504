/*
 * Backs a list of a parcel's tracking steps, in the order they were added, and binds each step
 * into a LogisticsDetailActivity.LogisticsItemView. Position 0 gets the current-step icon and no
 * line above it. The last position gets no line below and no divider, so the connector runs from
 * the first row's dot to the last.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.uni.activity.profile.LogisticsDetailActivity;
import com.vallenix.android.uni.data.LogisticsDetailKuaidi100;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A parcel's steps on a time line, newest first: the newest is marked, the line starts at it and
 * ends at the oldest.
 */
public class LogisticsDetailAdapter extends BaseAdapter {
    private final LogisticsDetailActivity activity;
    private final List<LogisticsDetailKuaidi100.Step> steps = new ArrayList<>();

    public LogisticsDetailAdapter(Context context, LogisticsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * This appends without clearing; call clearItems first to replace the steps.
     */
    public void addItems(List<LogisticsDetailKuaidi100.Step> list) {
        steps.addAll(list);
    }

    public void clearItems() {
        steps.clear();
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public LogisticsDetailKuaidi100.Step getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogisticsDetailActivity.LogisticsItemView view = convertView instanceof LogisticsDetailActivity.LogisticsItemView
                ? (LogisticsDetailActivity.LogisticsItemView) convertView
                : new LogisticsDetailActivity.LogisticsItemView(activity, activity);
        LogisticsDetailKuaidi100.Step step = getItem(position);
        view.stepInfoView.setText(LogisticsDetailActivity.LogisticsItemView.identity(step.getContext()));
        view.timeView.setText(step.getTime());
        // Each icon and visibility is set on both branches because a recycled row may carry the
        // first or last row's state. With 3 steps, row 0 shows the current icon and hides its
        // upper line, row 2 hides its lower line and divider, and row 1 shows both lines.
        view.statusIcon.setImageResource(position == 0 ? R.drawable.logistics_step_current : R.drawable.logistics_step);
        // The lines use INVISIBLE rather than GONE, so they keep their space in the row.
        view.lineUpView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        view.lineBottomView.setVisibility(position == steps.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        view.dividerView.setVisibility(position == steps.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
