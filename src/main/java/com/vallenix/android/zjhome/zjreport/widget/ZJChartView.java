/*
 * Draws a horizontal bar chart onto the canvas from data passed through setData. Each row gets a
 * label at the left and a bar whose length is its value divided by max, capped at the full width.
 * Every second axis label is written along the top, and a red dashed vertical mark is drawn at
 * total divided by max. setData stores the lists as given and calls invalidate, so onDraw reads
 * them on the next frame. All sizes are in dp, converted with the screen density.
 */
package com.vallenix.android.zjhome.zjreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar chart of the last days: one bar a day (value against max), the axis labels
 * along the top and a dashed mark at the overall value.
 */
public class ZJChartView extends View {

    /** A label of the value axis. */
    public static class AxisLabel {
        public String text;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<AxisLabel> axisLabels = new ArrayList<>();
    private List<String> rows = new ArrayList<>();
    private List<Float> values = new ArrayList<>();
    /**
     * Divisor of every bar and of the total mark. It starts at 1 and setData keeps it at 1 or
     * more, so onDraw never divides by zero.
     */
    private float max = 1;
    private float total;

    public ZJChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<AxisLabel> axisLabels, List<String> rows, int max, List<Float> values, float total) {
        this.axisLabels = axisLabels;
        this.rows = rows;
        // A max of 0 or below becomes 1, so values are then measured against 1; for example, 0.5
        // fills half the width.
        this.max = max <= 0 ? 1 : max;
        this.values = values;
        this.total = total;
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = 40 * density;
        float top = 20 * density;
        float width = getWidth() - left - 10 * density;
        // Rows share the height below the top margin evenly. With no rows the row height is 0 and
        // the bar loop does not run.
        float rowHeight = rows.isEmpty() ? 0 : (getHeight() - top) / rows.size();
        paint.setTextSize(10 * density);
        paint.setColor(0xFFA8ACB0);
        // Only even-indexed labels are drawn, but they are spaced as if every label were on the
        // axis: with 7 labels and a width of 300, labels 0, 2, 4 and 6 land at left, left+100,
        // left+200 and left+300.
        for (int i = 0; i < axisLabels.size(); i += 2) {
            float x = left + width * i / Math.max(1, axisLabels.size() - 1);
            canvas.drawText(axisLabels.get(i).text, x, top - 6 * density, paint);
        }
        // Stops at the shorter of rows and values, so extra entries in either list are ignored.
        for (int i = 0; i < rows.size() && i < values.size(); i++) {
            float y = top + rowHeight * i;
            paint.setColor(0xFF3C464F);
            canvas.drawText(rows.get(i), 4 * density, y + rowHeight * 0.6f, paint);
            paint.setColor(0xFF3C7CFC);
            // Bar length is value/max capped at 1: with max 20, a value of 10 fills half the width
            // and 30 fills all of it.
            canvas.drawRect(left, y + rowHeight * 0.25f, left + width * Math.min(1f, values.get(i) / max),
                    y + rowHeight * 0.75f, paint);
        }
        paint.setColor(Color.RED);
        float x = left + width * Math.min(1f, total / max);
        // Dashes 4 dp long repeat every 8 dp from the top margin to the bottom edge, one density
        // unit wide, placed at total/max of the width and capped like the bars.
        for (float y = top; y < getHeight(); y += 8 * density) {
            canvas.drawRect(x, y, x + density, y + 4 * density, paint);
        }
    }
}
