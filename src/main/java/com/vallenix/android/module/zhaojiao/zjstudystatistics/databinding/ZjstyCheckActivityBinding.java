/*
 * Holds direct references to the views of the zjsty_check_activity layout, so callers can reach
 * each child without doing their own lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds the 36 required children by ID in a fixed
 * order and stops at the first absent one with a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the constructor, so an instance built by bind never holds a
 * null view. The root must be a ScrollView, because bind casts it to one and getRoot returns it
 * with that type.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJCalendarView;

import unnamed.RootViewProvider;

/**
 * getRoot satisfies RootViewProvider and returns the root typed as ScrollView, so callers need no
 * cast.
 */
public final class ZjstyCheckActivityBinding implements RootViewProvider {

    /**
     * The root passed to bind; every other field was found by calling findViewById on this view.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Bound from the child with ID viewAvatorOuter; the field name and the ID are spelled
     * differently, so search the layout by the ID when editing it.
     */
    @NonNull
    public final ImageView avatarOuter;

    @NonNull
    public final ImageView back;

    /**
     * Must be a ZJCalendarView or a subclass at ID viewCalendar, because findViewById's result is
     * cast on assignment in bind and any other class fails there with ClassCastException.
     */
    @NonNull
    public final ZJCalendarView calendar;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final TextView countDown;

    /**
     * day1 to day5 are bound from viewDay1 to viewDay5, and each field's numeric suffix matches
     * the suffix of its ID.
     */
    @NonNull
    public final TextView day1;

    @NonNull
    public final TextView day2;

    @NonNull
    public final TextView day3;

    @NonNull
    public final TextView day4;

    @NonNull
    public final TextView day5;

    /**
     * dayLabel1 to dayLabel5 are bound from viewDayLabel1 to viewDayLabel5, suffix for suffix.
     */
    @NonNull
    public final TextView dayLabel1;

    @NonNull
    public final TextView dayLabel2;

    @NonNull
    public final TextView dayLabel3;

    @NonNull
    public final TextView dayLabel4;

    @NonNull
    public final TextView dayLabel5;

    /**
     * group1 to group5 are bound from viewGroup1 to viewGroup5, and groupMiddle is bound from
     * viewGroupMiddle.
     */
    @NonNull
    public final ConstraintLayout group1;

    @NonNull
    public final ConstraintLayout group2;

    @NonNull
    public final ConstraintLayout group3;

    @NonNull
    public final ConstraintLayout group4;

    @NonNull
    public final ConstraintLayout group5;

    @NonNull
    public final ConstraintLayout groupMiddle;

    @NonNull
    public final TextView labelSign;

    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final ImageView preMonth;

    @NonNull
    public final TextView signConfirm;

    @NonNull
    public final ConstraintLayout signContainer;

    @NonNull
    public final TextView signDays;

    /**
     * signIcon1 to signIcon5 are bound from viewSignIcon1 to viewSignIcon5, suffix for suffix.
     */
    @NonNull
    public final ImageView signIcon1;

    @NonNull
    public final ImageView signIcon2;

    @NonNull
    public final ImageView signIcon3;

    @NonNull
    public final ImageView signIcon4;

    @NonNull
    public final ImageView signIcon5;

    @NonNull
    public final TextView signInfo;

    @NonNull
    public final TextView titleCalendar;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final ConstraintLayout topGroup;

    /**
     * Assigns each argument to its field as given, with no checks of its own; the non-null
     * guarantee on the fields rests on bind, which calls this only after all 36 lookups succeeded.
     */
    public ZjstyCheckActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView avatarOuter,
            @NonNull ImageView back, @NonNull ZJCalendarView calendar, @NonNull ImageView clockIcon,
            @NonNull TextView countDown, @NonNull TextView day1, @NonNull TextView day2,
            @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5,
            @NonNull TextView dayLabel1, @NonNull TextView dayLabel2, @NonNull TextView dayLabel3,
            @NonNull TextView dayLabel4, @NonNull TextView dayLabel5,
            @NonNull ConstraintLayout group1, @NonNull ConstraintLayout group2,
            @NonNull ConstraintLayout group3, @NonNull ConstraintLayout group4,
            @NonNull ConstraintLayout group5, @NonNull ConstraintLayout groupMiddle,
            @NonNull TextView labelSign, @NonNull ImageView nextMonth, @NonNull ImageView preMonth,
            @NonNull TextView signConfirm, @NonNull ConstraintLayout signContainer,
            @NonNull TextView signDays, @NonNull ImageView signIcon1, @NonNull ImageView signIcon2,
            @NonNull ImageView signIcon3, @NonNull ImageView signIcon4,
            @NonNull ImageView signIcon5, @NonNull TextView signInfo,
            @NonNull TextView titleCalendar, @NonNull ImageView topBg,
            @NonNull ConstraintLayout topGroup) {
        this.rootView = rootView;
        this.avatarOuter = avatarOuter;
        this.back = back;
        this.calendar = calendar;
        this.clockIcon = clockIcon;
        this.countDown = countDown;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.dayLabel1 = dayLabel1;
        this.dayLabel2 = dayLabel2;
        this.dayLabel3 = dayLabel3;
        this.dayLabel4 = dayLabel4;
        this.dayLabel5 = dayLabel5;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.groupMiddle = groupMiddle;
        this.labelSign = labelSign;
        this.nextMonth = nextMonth;
        this.preMonth = preMonth;
        this.signConfirm = signConfirm;
        this.signContainer = signContainer;
        this.signDays = signDays;
        this.signIcon1 = signIcon1;
        this.signIcon2 = signIcon2;
        this.signIcon3 = signIcon3;
        this.signIcon4 = signIcon4;
        this.signIcon5 = signIcon5;
        this.signInfo = signInfo;
        this.titleCalendar = titleCalendar;
        this.topBg = topBg;
        this.topGroup = topGroup;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView on every call and never re-inflates.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container and the caller must add getRoot() to one itself.
     */
    @NonNull
    public static ZjstyCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params for that parent's type without adding the view; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.zjsty_check_activity, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // for example, inflate(inflater, null, true) fails here before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that contains the required IDs, not only one from inflate;
     * findViewById searches rootView and its descendants and returns the first match for each ID.
     */
    @NonNull
    public static ZjstyCheckActivityBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return at its end; at
        // that point id still holds the ID of the lookup that just failed.
        missingId: {
            // The lookup order decides which ID is reported. If both viewDay3 and viewSignInfo are
            // absent, only viewDay3 appears in the message, and the lookups after it never run.
            id = R.id.viewAvatorOuter;
            ImageView avatarOuter = rootView.findViewById(id);
            if (avatarOuter == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.viewCalendar;
            ZJCalendarView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.viewClockIcon;
            ImageView clockIcon = rootView.findViewById(id);
            if (clockIcon == null) {
                break missingId;
            }

            id = R.id.viewCountDown;
            TextView countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.viewDay1;
            TextView day1 = rootView.findViewById(id);
            if (day1 == null) {
                break missingId;
            }

            id = R.id.viewDay2;
            TextView day2 = rootView.findViewById(id);
            if (day2 == null) {
                break missingId;
            }

            id = R.id.viewDay3;
            TextView day3 = rootView.findViewById(id);
            if (day3 == null) {
                break missingId;
            }

            id = R.id.viewDay4;
            TextView day4 = rootView.findViewById(id);
            if (day4 == null) {
                break missingId;
            }

            id = R.id.viewDay5;
            TextView day5 = rootView.findViewById(id);
            if (day5 == null) {
                break missingId;
            }

            id = R.id.viewDayLabel1;
            TextView dayLabel1 = rootView.findViewById(id);
            if (dayLabel1 == null) {
                break missingId;
            }

            id = R.id.viewDayLabel2;
            TextView dayLabel2 = rootView.findViewById(id);
            if (dayLabel2 == null) {
                break missingId;
            }

            id = R.id.viewDayLabel3;
            TextView dayLabel3 = rootView.findViewById(id);
            if (dayLabel3 == null) {
                break missingId;
            }

            id = R.id.viewDayLabel4;
            TextView dayLabel4 = rootView.findViewById(id);
            if (dayLabel4 == null) {
                break missingId;
            }

            id = R.id.viewDayLabel5;
            TextView dayLabel5 = rootView.findViewById(id);
            if (dayLabel5 == null) {
                break missingId;
            }

            id = R.id.viewGroup1;
            ConstraintLayout group1 = rootView.findViewById(id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.viewGroup2;
            ConstraintLayout group2 = rootView.findViewById(id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.viewGroup3;
            ConstraintLayout group3 = rootView.findViewById(id);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.viewGroup4;
            ConstraintLayout group4 = rootView.findViewById(id);
            if (group4 == null) {
                break missingId;
            }

            id = R.id.viewGroup5;
            ConstraintLayout group5 = rootView.findViewById(id);
            if (group5 == null) {
                break missingId;
            }

            id = R.id.viewGroupMiddle;
            ConstraintLayout groupMiddle = rootView.findViewById(id);
            if (groupMiddle == null) {
                break missingId;
            }

            id = R.id.viewLabelSign;
            TextView labelSign = rootView.findViewById(id);
            if (labelSign == null) {
                break missingId;
            }

            id = R.id.viewNextMonth;
            ImageView nextMonth = rootView.findViewById(id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.viewPreMonth;
            ImageView preMonth = rootView.findViewById(id);
            if (preMonth == null) {
                break missingId;
            }

            id = R.id.viewSignConfirm;
            TextView signConfirm = rootView.findViewById(id);
            if (signConfirm == null) {
                break missingId;
            }

            id = R.id.viewSignContainer;
            ConstraintLayout signContainer = rootView.findViewById(id);
            if (signContainer == null) {
                break missingId;
            }

            id = R.id.viewSignDays;
            TextView signDays = rootView.findViewById(id);
            if (signDays == null) {
                break missingId;
            }

            id = R.id.viewSignIcon1;
            ImageView signIcon1 = rootView.findViewById(id);
            if (signIcon1 == null) {
                break missingId;
            }

            id = R.id.viewSignIcon2;
            ImageView signIcon2 = rootView.findViewById(id);
            if (signIcon2 == null) {
                break missingId;
            }

            id = R.id.viewSignIcon3;
            ImageView signIcon3 = rootView.findViewById(id);
            if (signIcon3 == null) {
                break missingId;
            }

            id = R.id.viewSignIcon4;
            ImageView signIcon4 = rootView.findViewById(id);
            if (signIcon4 == null) {
                break missingId;
            }

            id = R.id.viewSignIcon5;
            ImageView signIcon5 = rootView.findViewById(id);
            if (signIcon5 == null) {
                break missingId;
            }

            id = R.id.viewSignInfo;
            TextView signInfo = rootView.findViewById(id);
            if (signInfo == null) {
                break missingId;
            }

            id = R.id.viewTitleCalendar;
            TextView titleCalendar = rootView.findViewById(id);
            if (titleCalendar == null) {
                break missingId;
            }

            id = R.id.viewTopBg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.viewTopGroup;
            ConstraintLayout topGroup = rootView.findViewById(id);
            if (topGroup == null) {
                break missingId;
            }

            // The ScrollView cast is the last check, so a root of another class passes every
            // lookup and then fails here with ClassCastException instead of the missing-view
            // error.
            return new ZjstyCheckActivityBinding((ScrollView) rootView, avatarOuter, back, calendar,
                    clockIcon, countDown, day1, day2, day3, day4, day5, dayLabel1, dayLabel2,
                    dayLabel3, dayLabel4, dayLabel5, group1, group2, group3, group4, group5,
                    groupMiddle, labelSign, nextMonth, preMonth, signConfirm, signContainer,
                    signDays, signIcon1, signIcon2, signIcon3, signIcon4, signIcon5, signInfo,
                    titleCalendar, topBg, topGroup);
        }
        // getResourceName turns the integer ID into its full package:type/entry name, for example
        // one ending in id/viewTopGroup when the final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException whose message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
