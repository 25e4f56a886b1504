/*
 * Backs a list of the user's parcels with an in-memory list and binds each item into a
 * LogisticsListActivity.LogisticsItemView. setItems replaces the list, appendItems adds to its end
 * and clearItems empties it. None of them call notifyDataSetChanged. getItemCount and getCount
 * give the same size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.uni.activity.profile.LogisticsListActivity;
import com.vallenix.android.uni.data.LogisticsItem;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's parcels, one card each; the last card has no divider below.
 */
public class LogisticsAdapter extends BaseAdapter {
    private final LogisticsListActivity activity;
    private final List<LogisticsItem> items = new ArrayList<>();

    public LogisticsAdapter(Context context, LogisticsListActivity activity) {
        this.activity = activity;
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list don't show here.
     */
    public void setItems(List<LogisticsItem> list) {
        items.clear();
        items.addAll(list);
    }

    public void appendItems(List<LogisticsItem> list) {
        items.addAll(list);
    }

    public void clearItems() {
        items.clear();
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LogisticsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a LogisticsItemView; otherwise a new one is
        // built on the activity.
        LogisticsListActivity.LogisticsItemView view = convertView instanceof LogisticsListActivity.LogisticsItemView
                ? (LogisticsListActivity.LogisticsItemView) convertView
                : new LogisticsListActivity.LogisticsItemView(activity, activity);
        LogisticsItem item = getItem(position);
        view.item = item;
        view.lectureNameView.setText(item.getLectureName());
        view.orderIdView.setText(activity.getString(R.string.logistics_detail_order_id, item.getLogisticsOrderId()));
        view.statusView.setText(item.getStatus());
        view.servicePhoneView.setText(item.getServicePhone());
        view.userNameView.setText(item.getName());
        view.phoneView.setText(item.getPhone());
        // The address text comes from the view's own getAddress, which is called after view.item
        // has been set to this row's item.
        view.addressView.setText(view.getAddress());
        // Only the last row hides its divider. With 3 items, position 2 is GONE while 0 and 1 are
        // VISIBLE. Visibility is set on both branches because a recycled row may still hold
        // another row's state.
        view.lastDividerView.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
