package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One month as a grid of days, weeks starting on Sunday: the month's days with the last days of
 * the month before and the first of the month after filling its rows.
 */
public abstract class BaseMonthView extends View implements View.OnClickListener {

    /** The calendar's shared state. */
    public CalendarViewDelegate mDelegate;
    /** The days of the grid, row by row. */
    public List<Calendar> mItems = new ArrayList<>();
    /** The number of rows. */
    public int mLineCount;
    /** The width and height of a day's cell. */
    public int mItemWidth;
    public int mItemHeight;
    /** The days at the end of the grid not to draw. */
    public int mNextDiff;
    /** The pager and the layout that hold the view. */
    public MonthViewPager mMonthViewPager;
    public ViewGroup mParentLayout;
    public int year;
    public int month;
    /**
     * The paints: the days of the month shown and of the months around it, marks (the scheme), the
     * selection, and the texts of marked, selected and today's days.
     */
    public final Paint mCurMonthTextPaint = text(0xFF3C464F);
    public final Paint mOtherMonthTextPaint = text(0xFFC4C8CC);
    public final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mSchemeTextPaint = text(0xFFFF6600);
    public final Paint mSelectTextPaint = text(Color.WHITE);
    public final Paint mCurDayTextPaint = text(0xFF3C7CFC);

    public BaseMonthView(Context context) {
        super(context);
        mItemHeight = (int) (getResources().getDisplayMetrics().density * 46);
        mSchemePaint.setColor(0xFF3C7CFC);
        mSelectedPaint.setColor(0xFFFF6600);
        setOnClickListener(this);
    }

    private Paint text(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        paint.setColor(color);
        return paint;
    }

    @Override
    public void onClick(View view) {
    }

    public void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
    }

    /** Builds the grid of the month (1 to 12) of the year. */
    public void initMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int before = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mLineCount = (before + days + 6) / 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -before);
        mItems.clear();
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar day = new Calendar();
            day.setYear(first.get(java.util.Calendar.YEAR));
            day.setMonth(first.get(java.util.Calendar.MONTH) + 1);
            day.setDay(first.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setPreMonth(i < before);
            mItems.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedCalendar(Calendar calendar) {
        if (mDelegate != null) {
            mDelegate.mSelectedCalendar = calendar;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(mLineCount, 5) * mItemHeight, MeasureSpec.EXACTLY));
    }
}
