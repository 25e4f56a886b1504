package com.vallenix.truman.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.vallenix.truman.data.Lecture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ActivityNavigator2;
import unnamed.AnalyticsHelper;

final class MyLectureAllFragment$2 implements AdapterView.OnItemClickListener
{
    MyLectureAllFragment$2(MyLectureAllFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id)
    {
        MobclickAgent.onEvent(fragment.getActivity(), "fb_lecture_mine_item");
        // Positions include header rows such as the search box, so the data index is position
        // minus header count. Taps on headers or rows past the data are ignored.
        int position2 = position - fragment.adapter.getHeaderCount();
        if (position2 >= 0 && position2 < fragment.adapter.getDataCount())
        {
            Lecture item = (Lecture) fragment.adapter.getItem(position);
            // Play status 0, 1 and 2 are logged as not started, started and finished. Any other
            // value logs no status event.
            if (1 == item.getPlayStatus())
            {
                MobclickAgent.onEvent(fragment.getActivity(), "mine_started");
            }
            else if (2 == item.getPlayStatus())
            {
                MobclickAgent.onEvent(fragment.getActivity(), "mine_finished");
            }
            else if (item.getPlayStatus() == 0)
            {
                MobclickAgent.onEvent(fragment.getActivity(), "mine_not_start");
            }
            // The teacher and episode lists are emptied before the lecture is handed to the detail
            // screen.
            item.setTeachers(new ArrayList());
            item.setEpisodes(new ArrayList());

            ActivityNavigator2.openLectureDetail(fragment.getActivity(), item, false);
            AnalyticsHelper.getInstance().logEvent("live_episode", "open", "");
        }
    }

    private MyLectureAllFragment fragment;
}
