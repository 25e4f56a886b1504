package com.vallenix.truman.activity;

import unnamed.SearchBarListener;

final class MyLectureSearchActivity$2
    implements SearchBarListener
{

    private MyLectureSearchActivity activity;

    @Override
    public final void onCancel()
    {
        activity.finish();
    }

    /**
     * A new query always restarts at page 0, whose success clears the previous results.
     */
    @Override
    public final void onSearch(String s)
    {
        activity.dialogManager.show(MyLectureSearchActivity$SearchDialog.class, null);
        activity.keyword = s;
        activity.pageIndex = 0;
        activity.loadPage(activity.pageIndex);
    }

    MyLectureSearchActivity$2(MyLectureSearchActivity mylecturesearchactivity)
    {
        activity = mylecturesearchactivity;
    }
}
