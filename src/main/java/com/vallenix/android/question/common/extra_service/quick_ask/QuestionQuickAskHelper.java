package com.vallenix.android.question.common.extra_service.quick_ask;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Follows which question of a pager is shown, for asking a teacher about it. The asking service
 * (a teacher's answer to one question) is in no file: nothing is asked here.
 */
public class QuestionQuickAskHelper {
    public final Activity activity;
    public final String tiCourse;
    /** The question shown; 0 on a page without one. */
    public long currentQuestionId;

    public QuestionQuickAskHelper(Activity activity, String tiCourse) {
        this.activity = activity;
        this.tiCourse = tiCourse;
    }

    public void attach(List<Long> questionIds, ViewPager pager) {
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentQuestionId = position >= 0 && position < questionIds.size() ? questionIds.get(position) : 0;
            }
        };
        pager.addOnPageChangeListener(listener);
        listener.onPageSelected(pager.getCurrentItem());
    }
}
