/*
 * Inflates a month pager into this frame and sets it up with a calendar delegate built from the
 * current date, then reports paging to a listener as a year and a 1-based month. Moving forward or
 * back goes one pager page at a time, while the current year and month are read from the delegate.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.widget.ChallengeMothView;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding.ZjstyCvCalendarViewBinding;
import com.vallenix.android.ui.haibin.calendarview.CalendarViewDelegate;
import com.vallenix.android.ui.haibin.calendarview.MonthViewPager;

/**
 * The check-in calendar: a month at a time, from a year before this month to a year after,
 * opening on this month; it tells its listener which month shows.
 */
public class ZJCalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final ZjstyCvCalendarViewBinding binding;
    private final CalendarViewDelegate delegate;

    public ZJCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ZjstyCvCalendarViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.zjsty_cv_calendar_view, this, true));
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH is 0-based, so the +1 passes a month from 1 to 12 along with the year
        // before this one; the last argument is 15 dp in pixels, truncated to an int.
        delegate = new CalendarViewDelegate(now.get(java.util.Calendar.YEAR) - 1, now.get(java.util.Calendar.MONTH) + 1, 25,
                ChallengeMothView.class, (int) (getResources().getDisplayMetrics().density * 15));
        binding.monthPager.mParentLayout = this;
        binding.monthPager.setup(delegate);
    }

    public MonthViewPager getMonthViewPager() {
        return binding.monthPager;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        // Each call adds another page listener; listeners from earlier calls stay registered and
        // are all told of each page change.
        binding.monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // month / 12 years are added to the delegate's minimum year and month % 12 + 1
                // gives a month from 1 to 12; a count of 14 gives the minimum year + 1 and month
                // 3.
                int month = delegate.getMinYearMonth() + position - 1;
                listener.onMonthChange(month / 12 + delegate.getMinYear(), month % 12 + 1);
            }
        });
    }

    /** Shows the month before. */
    public void scrollToPre() {
        // ViewPager clamps the item to its range, so on the first page this stays put, and
        // likewise on the last page for scrollToNext.
        binding.monthPager.setCurrentItem(binding.monthPager.getCurrentItem() - 1);
    }

    /** Shows the month after. */
    public void scrollToNext() {
        binding.monthPager.setCurrentItem(binding.monthPager.getCurrentItem() + 1);
    }

    /**
     * Read from the delegate's current day, not from the page on show.
     */
    public int getCurYear() {
        return delegate.getCurrentDay().getYear();
    }

    public int getCurMonth() {
        return delegate.getCurrentDay().getMonth();
    }
}
