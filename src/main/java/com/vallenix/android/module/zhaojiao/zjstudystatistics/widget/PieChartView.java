/*
 * Draws a pie chart inside the view's padding: setData replaces the item list and asks for a
 * redraw, and onDraw splits a full circle among the items by value, one filled wedge each in the
 * item's colour. getData hands back the internal list itself, so changes made to it show at the
 * next redraw.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: one slice per item, its angle in proportion to the item's value, in the item's colour.
 */
public class PieChartView extends View {

    public static class Item {
        public final float value;
        public final int color;
        public final String text;
        public final String label;

        public Item(float value, int color, String text, String label) {
            this.value = value;
            this.color = color;
            this.text = text;
            this.label = label;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Item> data) {
        items.clear();
        items.addAll(data);
        invalidate();
    }

    public List<Item> getData() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (Item item : items) {
            total += item.value;
        }
        // An empty list or a zero or negative total draws nothing, which also keeps the sweep
        // below from dividing by zero.
        if (total <= 0) {
            return;
        }
        // The pie is a square the size of the smaller padded side, placed at the top-left of the
        // padded area; a 300×200 content area gives a 200×200 pie at the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        oval.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        // Canvas angles run clockwise from 3 o'clock, so -90 starts at 12 o'clock; values 1 and 3
        // (total 4) give sweeps of 90 and 270, the first covering -90 to 0.
        float start = -90;
        for (Item item : items) {
            float sweep = 360 * item.value / total;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
