package com.vallenix.truman.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MyLectureAllFragment$5 extends BroadcastReceiver
{
    MyLectureAllFragment$5(MyLectureAllFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Show removes the search box header and hide re-inserts it at index 0, above any other
        // header. Other actions are ignored.
        if ("myLecture.search.show".equals(intent.getAction()))
        {
            fragment.adapter.removeHeader(fragment.searchBox);
            fragment.adapter.notifyDataSetChanged();
        }
        else if ("myLecture.search.hide".equals(intent.getAction()))
        {
            fragment.adapter.addHeader(0, fragment.searchBox);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    private MyLectureAllFragment fragment;
}
