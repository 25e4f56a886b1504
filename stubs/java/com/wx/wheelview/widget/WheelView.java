// Stand-in for the WheelView UI library's wheel (the library is not on Maven Central): a plain
// list of the items; the first is selected when the items are set, and a tapped one is selected.
// Style and skin are kept, not drawn.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Holo
    }

    /**
     * The wheel's look: the holo border's colour and width, the text's and the selected text's
     * colours and sizes, and the other items' text alpha.
     */
    public static class WheelViewStyle {
        public float textAlpha;
        public int holoBorderColor;
        public int holoBorderWidth;
        public int textColor;
        public int selectedTextColor;
        public int textSize;
        public int selectedTextSize;
    }

    /**
     * Hears the selected item.
     */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;
    private WheelViewStyle style;
    private Skin skin;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setWheelData(List<T> data) {
        wheelAdapter.setData(data);
        if (!data.isEmpty()) {
            select(0);
        }
    }

    private void select(int position) {
        setItemChecked(position, true);
        if (listener != null) {
            listener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }
}
