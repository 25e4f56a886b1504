/*
 * Holds the five child views of a calendar container, which bind finds by ID under a root view the
 * caller already has. No inflate method exists here, so the caller must build the tree itself.
 * bind throws a NullPointerException that names the first of frameContent, line, selectLayout,
 * vp_month and vp_week that is absent.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJMonthViewPager;
import com.vallenix.android.ui.haibin.calendarview.WeekViewPager;
import com.vallenix.android.ui.haibin.calendarview.YearViewPager;

import unnamed.RootViewProvider;

public final class ZjstyCvCalendarViewBinding implements RootViewProvider {

    /**
     * Typed as plain View and never cast in bind, so the root may be a view of any class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View line;

    /**
     * Bound from the child with ID selectLayout.
     */
    @NonNull
    public final YearViewPager yearPager;

    /**
     * Must be a ZJMonthViewPager or a subclass at ID vp_month, otherwise the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ZJMonthViewPager monthPager;

    @NonNull
    public final WeekViewPager weekPager;

    public ZjstyCvCalendarViewBinding(@NonNull View rootView, @NonNull FrameLayout frame,
            @NonNull View line, @NonNull YearViewPager yearPager,
            @NonNull ZJMonthViewPager monthPager, @NonNull WeekViewPager weekPager) {
        this.rootView = rootView;
        this.frame = frame;
        this.line = line;
        this.yearPager = yearPager;
        this.monthPager = monthPager;
        this.weekPager = weekPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyCvCalendarViewBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the failing ID, so
        // later lookups are skipped; if frameContent is absent, only frameContent is ever
        // reported.
        missingId: {
            id = R.id.frameContent;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            YearViewPager yearPager = rootView.findViewById(id);
            if (yearPager == null) {
                break missingId;
            }

            id = R.id.vp_month;
            ZJMonthViewPager monthPager = rootView.findViewById(id);
            if (monthPager == null) {
                break missingId;
            }

            id = R.id.vp_week;
            WeekViewPager weekPager = rootView.findViewById(id);
            if (weekPager == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new ZjstyCvCalendarViewBinding(rootView, frame, line, yearPager, monthPager,
                    weekPager);
        }
        // Converts the failing integer ID into its full resource name so the message can name the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
