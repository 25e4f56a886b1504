package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The calendar's Week pages; the calendars here show months only, so it stays empty.
 */
public class WeekViewPager extends ViewPager {

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
