package com.vallenix.truman.activity;

import unnamed.LoadMoreListener;

final class MyLectureSearchActivity$3$1
    implements LoadMoreListener
{

    private MyLectureSearchActivity$3 owner;

    /**
     * Asks for the page after the last one requested, read when the user reaches the end of the
     * list.
     */
    @Override
    public final void onLoadMore()
    {
        owner.activity.loadPage(1 + owner.activity.pageIndex);
    }

    MyLectureSearchActivity$3$1(MyLectureSearchActivity$3 request)
    {
        owner = request;
    }
}
