package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month drawn day by day: for each day of the month shown, {@link #draw} places its cell and
 * {@link #onDrawText} draws it; subclasses draw days their own way.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called before the days are drawn. */
    public void onPreviewHook() {
    }

    /** Called with the top-left corner of each cell before it is drawn. */
    public void onLoopStart(int x, int y) {
    }

    /** Draws the selection behind a day; true lets the day's marks be drawn too. */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's marks. */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a day's number. */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws the day at row i, column j (index d of the grid). */
    public void draw(Canvas canvas, Calendar calendar, int i, int j, int d) {
        int x = j * mItemWidth + mDelegate.getCalendarPadding();
        int y = i * mItemHeight;
        onLoopStart(x, y);
        boolean selected = calendar.equals(mDelegate.mSelectedCalendar);
        if (selected) {
            onDrawSelected(canvas, calendar, x, y, calendar.hasScheme());
        }
        onDrawText(canvas, calendar, x, y, calendar.hasScheme(), selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = (getWidth() - mDelegate.getCalendarPadding() * 2) / 7;
        onPreviewHook();
        for (int d = 0; d < mItems.size() - mNextDiff; d++) {
            if (mItems.get(d).isCurrentMonth()) {
                draw(canvas, mItems.get(d), d / 7, d % 7, d);
            }
        }
    }
}
