package com.vallenix.truman.fragment;

import android.view.View;

import unnamed.ActivityNavigator2;
import unnamed.AnalyticsHelper;

final class MyLectureAllFragment$1 implements View.OnClickListener
{
    MyLectureAllFragment$1(MyLectureAllFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Tapping the inline search box opens a separate search screen rather than filtering this
        // list, and logs the tap.
        ActivityNavigator2.openSearch(fragment.getActivity());
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEvent(fragment.getActivity(), "fb_lecture_mine_search");
    }

    private MyLectureAllFragment fragment;
}
