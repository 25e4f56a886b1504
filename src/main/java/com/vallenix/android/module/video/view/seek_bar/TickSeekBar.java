/*
 * Draws a dot over the seek bar for each stored tick, scaled against the bar's max so that ticks
 * use the same units. setTicks replaces the list and redraws.
 */
package com.vallenix.android.module.video.view.seek_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar with ticks at given positions (seconds of the video, on the bar's max).
 */
public class TickSeekBar extends AppCompatSeekBar {
    private final List<Integer> ticks = new ArrayList<>();
    private final Paint paint = new Paint();

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFC107);
    }

    public void setTicks(List<Integer> seconds) {
        ticks.clear();
        // A null list simply leaves the ticks empty.
        if (seconds != null) {
            ticks.addAll(seconds);
        }
        invalidate();
    }

    public List<Integer> getTicks() {
        return ticks;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int tick : ticks) {
            // With a max of 0 nothing is drawn, which also avoids dividing by it.
            if (getMax() > 0) {
                // x is the tick's share of max across the padded width. For example, left padding
                // 16, width 400, tick 30 and max 120 give 16 + 100 = 116.
                float x = getPaddingLeft() + width * tick / (float) getMax();
                canvas.drawCircle(x, getHeight() / 2f, 4, paint);
            }
        }
    }
}
