package com.vallenix.truman.activity;

import android.view.View;
import android.widget.AdapterView;

import com.vallenix.truman.data.Lecture;

import unnamed.ActivityNavigator2;

final class MyLectureSearchActivity$1
    implements android.widget.AdapterView.OnItemClickListener
{

    private MyLectureSearchActivity activity;

    /**
     * Opens the tapped lecture and closes the search screen, so back does not return to these
     * results.
     */
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Lecture lecture = (Lecture)activity.adapter.getItem(i);
        ActivityNavigator2.openLecture(activity, lecture, false);
        activity.finish();
    }

    MyLectureSearchActivity$1(MyLectureSearchActivity mylecturesearchactivity)
    {
        activity = mylecturesearchactivity;
    }
}
