package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.MyLectureSearch;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.LoadMoreListener;
import unnamed.SearchRequest;
import unnamed.ToastUtil;

final class MyLectureSearchActivity$3 extends SearchRequest
{

    final MyLectureSearchActivity activity;

    /**
     * On page 0, the old results are cleared and the progress dialog dismissed before the new
     * items are appended.
     */
    @Override
    protected final void onSuccess(Object obj)
    {
        MyLectureSearch mylecturesearch = (MyLectureSearch)obj;
        if(activity.pageIndex == 0)
        {
            activity.adapter.clearItems();
            activity.dialogManager.dismiss(MyLectureSearchActivity$SearchDialog.class);
        }
        // Fewer than 20 results means no later page. A full page keeps load-more on, so a total
        // that is an exact multiple of 20 costs one more request that returns empty.
        if(mylecturesearch.getList().size() < 20)
            activity.listView.disableLoadMore();
        else
        {
            activity.listView.setLoading(false);
            activity.listView.setOnLoadMoreListener(new NextPageListener(this));
        }
        activity.adapter.appendItems(mylecturesearch.getList());
        activity.adapter.notifyDataSetChanged();
        // The empty tip depends on the total number of items shown, not only on this page.
        if(activity.adapter.getDataCount() == 0)
            ToastUtil.showEmptyTip(activity.listContainer, activity.getString(R.string.search_empty));
        else
            ToastUtil.hideEmptyTip(activity.listContainer);
    }

    /**
     * Logs the error, shows a toast and ends the list's loading state. Items already shown are
     * kept.
     */
    @Override
    protected final void onFailed(ApiException apiexception)
    {
        AppUtils.logException(this, apiexception);
        ToastUtil.toast(getContext(), R.string.tip_load_failed_server_error);
        activity.listView.setLoading(false);
        if(activity.pageIndex == 0)
            activity.dialogManager.dismiss(MyLectureSearchActivity$SearchDialog.class);
    }

    MyLectureSearchActivity$3(MyLectureSearchActivity mylecturesearchactivity, String s, int i)
    {
        super(s, i);
        activity = mylecturesearchactivity;
    }

    static final class NextPageListener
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

        NextPageListener(MyLectureSearchActivity$3 request)
        {
            owner = request;
        }
    }
}
