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
    public Calendar mSelectedCalendar;

    public CalendarViewDelegate(int minYear, int minMonth, int monthCount, Class<? extends BaseMonthView> monthViewClass, int padding) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.monthCount = monthCount;
        this.monthViewClass = monthViewClass;
        this.padding = padding;
        mSelectedCalendar = Calendar.today();
    }

    /** The first year. */
    public int getMinYear() {
        return minYear;
    }

    /** The first month (1 to 12) of the first year. */
    public int getMinYearMonth() {
        return minMonth;
    }

    /** The view class that draws a month. */
    public Class<? extends BaseMonthView> getMonthViewClass() {
        return monthViewClass;
    }

    /** The padding left and right of the day grid, in pixels. */
    public int getCalendarPadding() {
        return padding;
    }

    /** Today. */
    public Calendar getCurrentDay() {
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
