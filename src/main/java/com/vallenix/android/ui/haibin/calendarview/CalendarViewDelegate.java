package com.vallenix.android.ui.haibin.calendarview;

/**
 * What a calendar's month pages share: the months it spans, the view that draws a month, its side
 * padding, today and the selected day.
 */
public class CalendarViewDelegate {

    private final int minYear;
    private final int minMonth;
    private final int monthCount;
    private final Class<? extends BaseMonthView> monthViewClass;
    private final int padding;
    /** The selected day. */
    public Calendar y0;

    public CalendarViewDelegate(int minYear, int minMonth, int monthCount, Class<? extends BaseMonthView> monthViewClass, int padding) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.monthCount = monthCount;
        this.monthViewClass = monthViewClass;
        this.padding = padding;
        y0 = Calendar.today();
    }

    /** The first year. */
    public int w() {
        return minYear;
    }

    /** The first month (1 to 12) of the first year. */
    public int y() {
        return minMonth;
    }

    /** The view class that draws a month. */
    public Class<? extends BaseMonthView> z() {
        return monthViewClass;
    }

    /** The padding left and right of the day grid, in pixels. */
    public int f() {
        return padding;
    }

    /** Today. */
    public Calendar i() {
        return Calendar.today();
    }

    int getMonthCount() {
        return monthCount;
    }

    /** The page of the month of the day. */
    int pageOf(int year, int month) {
        return (year - minYear) * 12 + month - minMonth;
    }
}
