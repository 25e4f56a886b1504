/*
 * Turns an array of IdName into tag views for a FlowLayout: getCount gives the array's length, and
 * getView builds a styled text tag whose tap is passed to the layout's delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.ui.FlowLayout;
import com.vallenix.android.zhaojiao.R;

/**
 * One tag per IdName, showing its name; a tap goes to the layout's delegate.
 */
public class IdNameAdapter extends FlowLayoutAdapter {
    /**
     * Kept so each tap looks the delegate up when it happens, so a delegate set after the tags
     * were built still gets the taps.
     */
    private final FlowLayout<IdName> layout;
    private final IdName[] items;

    public IdNameAdapter(FlowLayout<IdName> layout, IdName[] items) {
        this.layout = layout;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IdName item = items[position];
        // A new view is made on every call, and convertView is not reused.
        TextView view = new TextView(parent.getContext());
        view.setText(item.getName());
        view.setTextColor(parent.getContext().getResources().getColor(R.color.text_solution_keypoint_tag));
        view.setBackgroundResource(R.drawable.solution_keypoint_bg);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                FlowLayoutDelegate<IdName> delegate = FlowLayout.getDelegate(layout);
                // With no delegate, the tap is dropped.
                if (delegate != null) {
                    delegate.onItemClick(item);
                }
            }
        });
        return view;
    }
}
