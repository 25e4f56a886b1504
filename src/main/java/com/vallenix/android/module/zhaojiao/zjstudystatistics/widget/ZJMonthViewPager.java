/*
 * Month pager that adds sign-in state to its calendar pages. Setters keep sign days, a
 * signed-today flag, a deadline and a start day in public fields. Unless handed a null or empty
 * sign-day list, each setter passes its value to the current SignMonthView children and
 * invalidates every child. MonthPagerAdapter builds each page from its position, creates the
 * delegate's month view class by reflection, wires the page to this pager and applies the stored
 * values.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ui.haibin.calendarview.BaseMonthView;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.ui.haibin.calendarview.DefaultMonthView;
import com.vallenix.android.ui.haibin.calendarview.MonthViewPager;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.SignMonthView;

public class ZJMonthViewPager extends MonthViewPager {

    /**
     * These fields are read each time a page is built in MonthPagerAdapter.instantiateItem. A
     * setter call therefore reaches both the current pages and later ones.
     */
    public List<Calendar> signDays;
    public boolean signedToday;
    /**
     * deadLine and startLine may be null: their setters still pass a null to current pages, while
     * pages built later skip the call.
     */
    public Calendar deadLine;
    public Calendar startLine;

    public ZJMonthViewPager(Context context) {
        super(context);
    }

    public ZJMonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MonthViewPagerAdapter createAdapter() {
        return new MonthPagerAdapter();
    }

    /**
     * A null or empty list returns at once, so earlier sign days stay and nothing redraws.
     * Otherwise the list is kept by reference, not copied, and shared by every page.
     */
    public void setSignDays2(List<Calendar> signDays) {
        if(signDays == null || signDays.size() == 0) return;

        this.signDays = signDays;
        // Each child is cast to BaseMonthView, so the pager must hold only month views; any other
        // child throws ClassCastException here and in the setters below.
        for (int i = 0; i < getChildCount(); ++i) {
            BaseMonthView baseMonthView = (BaseMonthView)getChildAt(i);
            if(baseMonthView instanceof SignMonthView) {
                ((SignMonthView)(baseMonthView)).setSignDays(signDays);
            }
            baseMonthView.invalidate();
        }

    }

    /**
     * markSignedToday only ever sets the flag to true; a repeat call just forwards setSignedToday
     * again.
     */
    public void markSignedToday() {
        signedToday = true;
        for (int i = 0; i < getChildCount(); ++i) {
            BaseMonthView baseMonthView = (BaseMonthView)getChildAt(i);
            if(baseMonthView instanceof SignMonthView) {
                ((SignMonthView)(baseMonthView)).setSignedToday();
            }
            baseMonthView.invalidate();
        }
    }

    public void setDeadLine(Calendar deadLine) {
        this.deadLine = deadLine;
        for(int i = 0; i < getChildCount(); ++i) {
            BaseMonthView baseMonthView = (BaseMonthView)getChildAt(i);
            if(baseMonthView instanceof SignMonthView) {
                ((SignMonthView)(baseMonthView)).setCalendarDeadLine(deadLine);
            }
            baseMonthView.invalidate();
        }
    }

    public void setStartLine(Calendar startLine) {
        this.startLine = startLine;
        for(int i = 0; i < getChildCount(); ++i) {
            BaseMonthView baseMonthView = (BaseMonthView)getChildAt(i);
            if(baseMonthView instanceof SignMonthView) {
                ((SignMonthView)(baseMonthView)).setCalendarStartLine(startLine);
            }
            baseMonthView.invalidate();
        }
    }

    public class MonthPagerAdapter extends MonthViewPagerAdapter {
        /**
         * Example: getMinYearMonth() 3, getMinYear() 2020 and position 11 give 3+11-1=13, so year
         * 2020+13/12=2021 and month 13%12+1=2; position 0 gives 2020 and month 3, the minimum
         * itself.
         */
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Derive the year and month shown on this page from its position.
            int year = (mDelegate.getMinYearMonth() + position - 1) / 12 + mDelegate.getMinYear();
            // Month stays in 1..12 only while mDelegate.getMinYearMonth() + position - 1 is not
            // negative, since Java's % keeps the sign of the left side.
            int month = (mDelegate.getMinYearMonth() + position - 1) % 12 + 1;
            BaseMonthView monthView;
            try {
                // The configured class needs a public constructor that takes only a Context.
                Constructor constructor = mDelegate.getMonthViewClass().getConstructor(Context.class);
                monthView = (BaseMonthView) constructor.newInstance(getContext());
            } catch (Exception e) {
                // Any failure in the lookup, the constructor call or the cast ends here, and a new
                // DefaultMonthView is returned in place of the configured class.
                e.printStackTrace();
                return new DefaultMonthView(getContext());
            }
            // ZJMonthViewPager.this is the outer pager; the page gets its pager, parent layout and
            // delegate before its year and month.
            monthView.mMonthViewPager = ZJMonthViewPager.this;
            monthView.mParentLayout = mParentLayout;
            monthView.setup(mDelegate);
            monthView.setTag(position);
            monthView.initMonthWithDate(year, month);
            monthView.setSelectedCalendar(mDelegate.mSelectedCalendar);
            if(monthView instanceof SignMonthView) {
                if(signDays != null) {
                    ((SignMonthView)monthView).setSignDays(signDays);
                }
                if(signedToday) {
                    ((SignMonthView)monthView).setSignedToday();
                }
                if(deadLine != null) {
                    ((SignMonthView)monthView).setCalendarDeadLine(deadLine);
                }
                if(startLine != null) {
                    ((SignMonthView)monthView).setCalendarStartLine(startLine);
                }
            }

            container.addView(monthView);
            return monthView;
        }
    }


}
