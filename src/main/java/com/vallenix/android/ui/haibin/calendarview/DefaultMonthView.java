/*
 * Draws each day as its number centred in its cell. The selected day gets a filled circle behind
 * it and white text, and days get no marks.
 */
package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A month of plain day numbers, the selected day in a circle.
 */
public class DefaultMonthView extends MonthView {

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultMonthView(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        text.setColor(Color.DKGRAY);
        selected.setColor(0xFF3C7CFC);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is half the cell's smaller side less 4 px, so the circle stays inside the
        // cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, selected);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // One paint serves every day, so its colour is set again on each call.
        text.setColor(isSelected ? Color.WHITE : Color.DKGRAY);
        // Ascent is negative, so moving the baseline down by half of ascent plus descent centres
        // the digits on the cell's middle.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
