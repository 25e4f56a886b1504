/*
 * Draws the grid behind a SeriesLinearView, reading its values, sizes and colours through the
 * owner's static accessors. Nothing is drawn while the owner has no data.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.vallenix.android.uni.ui.chart.SeriesLinearView;

/**
 * The background of a line chart: a grid line for each y value, with the value at the left.
 */
public class ChartBackgroundView extends View {
    private final SeriesLinearView owner;

    public ChartBackgroundView(SeriesLinearView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (SeriesLinearView.isDataEmpty(owner)) {
            return;
        }
        int[] yValues = SeriesLinearView.getYValues(owner);
        int step = SeriesLinearView.getYStepHeight(owner);
        // The lowest grid line sits above the x-axis labels when those are visible. Each following
        // value is one step higher.
        int bottom = getHeight() - (SeriesLinearView.isXVisible(owner) ? SeriesLinearView.getXHeight(owner) : 0);
        Paint paint = SeriesLinearView.getPaint(owner);
        for (int i = 0; i < yValues.length; i++) {
            // With height 400, x height 40 and step 60, the lines fall at y 360, 300, 240 and so
            // on, with yValues[0] on the lowest line.
            int y = bottom - i * step;
            // The paint belongs to the owner, so its colour and text size are set again before
            // each line and label.
            paint.setColor(SeriesLinearView.getGridColor(owner));
            canvas.drawLine(SeriesLinearView.getYPaddingLeft(owner), y, getWidth(), y, paint);
            paint.setColor(SeriesLinearView.getYTextColor(owner));
            paint.setTextSize(SeriesLinearView.getYTextSize(owner));
            // The label starts at the left padding and is raised by the text margin, so it sits
            // above its line.
            canvas.drawText(String.valueOf(yValues[i]), SeriesLinearView.getYPaddingLeft(owner),
                    y - SeriesLinearView.getYTextMarginTop(owner), paint);
        }
    }
}
