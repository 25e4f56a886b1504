/*
 * Feeds a list view one row per queued user id, each drawn as a TextView showing the name
 * MicRoomManager gives for that id. setUserIds swaps in the whole list, and the row count, items
 * and ids are all read from it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The users waiting in a live room's mic queue, one name a row.
 */
public class MicQueueAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setUserIds. setUserIds keeps the list it is given, not
     * a copy.
     */
    private List<Integer> userIds = new ArrayList<>();

    public MicQueueAdapter(Context context) {
        this.context = context;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    @Override
    public int getCount() {
        return userIds.size();
    }

    @Override
    public Object getItem(int position) {
        return userIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The user id doubles as the row id, e.g. user 42 gives row id 42.
        return userIds.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is handed back, else inflates adapter_mic_queue; the cast
        // needs that layout's root to be a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_mic_queue, parent, false);
        view.setText(MicRoomManager.getInstance().getUserName(userIds.get(position)));
        return view;
    }
}
