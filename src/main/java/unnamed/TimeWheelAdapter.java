/*
 * Renders each wheel item as a centred TextView whose text is the item plus an hour unit for type
 * 0, or a minute unit for any other type.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * The hours (type 0) or minutes (type 1) of a time wheel, each with its unit.
 */
public class TimeWheelAdapter extends BaseWheelAdapter<String> {
    private final int type;

    public TimeWheelAdapter(int type) {
        this.type = type;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is a TextView, and sets its gravity, padding and text
        // again on each bind.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(getItem(position) + (type == 0 ? "时" : "分"));
        return view;
    }
}
