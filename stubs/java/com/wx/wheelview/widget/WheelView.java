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
     * The wheel's look: the selected text's size ratio (h), colours (b, d, e), sizes (f, g) and
     * divider height (c).
     */
    public static class c {
        public float h;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
    }

    /**
     * Hears the selected item.
     */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;
    private c style;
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

    public void setStyle(c style) {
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
