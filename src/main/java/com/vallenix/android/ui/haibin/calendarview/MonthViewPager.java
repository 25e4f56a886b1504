/*
 * Shows the delegate's months, one page each, counted from its first year and month. setup
 * installs the adapter and moves to today's page without scrolling. Each page is a new month view
 * of the delegate's class, linked to this pager and to the shared delegate. It is built for its
 * year and month and given the current selection.
 */
package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;

/**
 * The months of a calendar, one page each, made by the delegate's month view.
 */
public class MonthViewPager extends ViewPager {

    /** The calendar's shared state. */
    public CalendarViewDelegate mDelegate;
    /** The layout that holds the pager. */
    public ViewGroup mParentLayout;

    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the delegate's months, at the month of today. */
    public void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        // The adapter is set before the jump, so the page count from the delegate is already
        // known.
        setAdapter(createAdapter());
        Calendar today = delegate.getCurrentDay();
        setCurrentItem(delegate.pageOf(today.getYear(), today.getMonth()), false);
    }

    /** The adapter of the months. */
    public MonthViewPagerAdapter createAdapter() {
        return new MonthViewPagerAdapter() {
        };
    }

    /** The pages: {@link #instantiateItem} makes the month of a page. */
    public abstract class MonthViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Before setup gives a delegate there are no pages.
            return mDelegate == null ? 0 : mDelegate.getMonthCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page number is added to the first month. For example, with first month 11 and
            // page 3, (11 + 3 - 1) = 13 gives year + 1 and 13 % 12 + 1 = February. Page 0 gives
            // 10, so the first year and November.
            int year = (mDelegate.getMinYearMonth() + position - 1) / 12 + mDelegate.getMinYear();
            int month = (mDelegate.getMinYearMonth() + position - 1) % 12 + 1;
            BaseMonthView view;
            try {
                // This needs a public constructor that takes only a Context. If it is missing or
                // fails, DefaultMonthView is used instead.
                Constructor<? extends BaseMonthView> constructor = mDelegate.getMonthViewClass().getConstructor(Context.class);
                view = constructor.newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                view = new DefaultMonthView(getContext());
            }
            view.mMonthViewPager = MonthViewPager.this;
            view.mParentLayout = mParentLayout;
            // The delegate is given before initMonthWithDate and setSelectedCalendar, because the
            // selection is written into it.
            view.setup(mDelegate);
            view.setTag(position);
            view.initMonthWithDate(year, month);
            view.setSelectedCalendar(mDelegate.mSelectedCalendar);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view.
            return view == object;
        }
    }
}
