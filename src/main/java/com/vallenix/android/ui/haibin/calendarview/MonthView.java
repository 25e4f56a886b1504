package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month drawn day by day: for each day of the month shown, {@link #s} places its cell and
 * {@link #v} draws it; subclasses draw days their own way.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called before the days are drawn. */
    public void p() {
    }

    /** Called with the top-left corner of each cell before it is drawn. */
    public void o(int x, int y) {
    }

    /** Draws the selection behind a day; true lets the day's marks be drawn too. */
    public abstract boolean u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's marks. */
    public abstract void t(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a day's number. */
    public abstract void v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws the day at row i, column j (index d of the grid). */
    public void s(Canvas canvas, Calendar calendar, int i, int j, int d) {
        int x = j * q + a.getCalendarPadding();
        int y = i * p;
        o(x, y);
        boolean selected = calendar.equals(a.mSelectedCalendar);
        if (selected) {
            u(canvas, calendar, x, y, calendar.hasScheme());
        }
        v(canvas, calendar, x, y, calendar.hasScheme(), selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (z == 0) {
            return;
        }
        q = (getWidth() - a.getCalendarPadding() * 2) / 7;
        p();
        for (int d = 0; d < o.size() - B; d++) {
            if (o.get(d).isCurrentMonth()) {
                s(canvas, o.get(d), d / 7, d % 7, d);
            }
        }
    }
}
