/*
 * Runs a keyword search over the user's lectures and shows the results in a list that loads 20
 * more at a time. SearchListener starts a query at page 0, and loadPage sends a SearchPageRequest
 * at that page's offset. The request's callbacks fill the adapter and decide whether load-more
 * stays on, and NextPageListener then asks for the next page. They all share the activity's
 * keyword, pageIndex and adapter, so each result is judged against the value pageIndex holds when
 * it arrives. Tapping a result opens that lecture and closes the search.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.SearchBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.MyLectureSearch;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.LectureSearchAdapter;
import unnamed.LoadMoreListener;
import unnamed.SearchBarListener;
import unnamed.SearchRequest;
import unnamed.ToastUtil;

/**
 * Searches the user's lectures page by page. keyword is the current query and pageIndex the last
 * page requested for it (the page before, once a later page has failed).
 */
public class MyLectureSearchActivity extends BaseActivity
{

    public MyLectureSearchActivity()
    {
        pageIndex = 0;
    }

    @ViewId(R.id.list)
    ListViewWithLoadMore listView;
    @ViewId(R.id.searchBar)
    SearchBar searchBar;
    @ViewId(R.id.container)
    FrameLayout listContainer;
    LectureSearchAdapter adapter;
    String keyword;
    int pageIndex;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        adapter = new LectureSearchAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LectureItemClickListener(this));
        searchBar.setListener(new SearchListener(this));
        // Focuses the search box straight away. The show event logged here pairs with the hide
        // event logged in onDestroy.
        searchBar.setFocus();
        ((ActivityHolder) ActivityHolder.getInstance()).log("myLecture.search.show");
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_my_lecture_search;
    }

    @Override
    protected final int getBackgroundColorRes()
    {
        return android.R.color.transparent;
    }

    @Override
    protected void onDestroy()
    {
        ((ActivityHolder) ActivityHolder.getInstance()).log("myLecture.search.hide");
        super.onDestroy();
    }

    /**
     * Page 0 is a fresh search: it turns load-more off until a full page arrives and shows the
     * progress dialog. Later pages use the list's loading footer instead.
     */
    protected final void loadPage(int i)
    {
        listView.setVisibility(View.VISIBLE);
        if(i == 0)
        {
            listView.disableLoadMore();
            dialogManager.show(SearchDialog.class, null);
        } else
        {
            listView.setLoading(true);
        }
        // pageIndex is set before the request so its callbacks read the page it belongs to. The
        // offset is 20 times the page, e.g. page 2 asks from item 40.
        pageIndex = i;
        // pages hold 20 lectures each
        (new SearchPageRequest(this, keyword, 20 * pageIndex)).call(this);
    }

    static final class LectureItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
    {

        private MyLectureSearchActivity activity;

        @Override
        public final void onItemClick(AdapterView adapterview, View view, int i, long l)
        {
            Lecture lecture = (Lecture)activity.adapter.getItem(i);
            ActivityNavigator.openLecture(activity, lecture, false);
            // The search screen finishes after opening the lecture, so pressing back skips past
            // it.
            activity.finish();
        }

        LectureItemClickListener(MyLectureSearchActivity mylecturesearchactivity)
        {
            activity = mylecturesearchactivity;
        }
    }

    static final class SearchListener
        implements SearchBarListener
    {

        private MyLectureSearchActivity activity;

        @Override
        public final void onCancel()
        {
            activity.finish();
        }

        @Override
        public final void onSearch(String s)
        {
            // A new query resets to page 0, and that page's success clears the old results.
            activity.dialogManager.show(SearchDialog.class, null);
            activity.keyword = s;
            activity.pageIndex = 0;
            activity.loadPage(activity.pageIndex);
        }

        SearchListener(MyLectureSearchActivity mylecturesearchactivity)
        {
            activity = mylecturesearchactivity;
        }
    }

    static final class SearchPageRequest extends SearchRequest
    {

        final MyLectureSearchActivity activity;

        @Override
        protected final void onSuccess(Object obj)
        {
            MyLectureSearch mylecturesearch = (MyLectureSearch)obj;
            // Only page 0 clears earlier results and closes the dialog; later pages append.
            if(activity.pageIndex == 0)
            {
                activity.adapter.clearItems();
                activity.dialogManager.dismiss(SearchDialog.class);
            }
            // A short page means there are no more results, e.g. pages of 20 then 7 stop after
            // two. A full page re-arms load-more, so when the total is an exact multiple of 20,
            // one more request returns empty and then turns it off.
            if(mylecturesearch.getList().size() < 20)
                activity.listView.disableLoadMore();
            else
            {
                activity.listView.setLoading(false);
                activity.listView.setOnLoadMoreListener(new NextPageListener(this));
            }
            activity.adapter.appendItems(mylecturesearch.getList());
            activity.adapter.notifyDataSetChanged();
            // The empty tip appears only when no lecture has matched at all.
            if(activity.adapter.getDataCount() == 0)
                ToastUtil.showEmptyTip(activity.listContainer, activity.getString(R.string.search_empty));
            else
                ToastUtil.hideEmptyTip(activity.listContainer);
        }

        @Override
        protected final void onFailed(ApiException apiexception)
        {
            AppUtils.logException(this, apiexception);
            ToastUtil.toast(getContext(), R.string.tip_load_failed_server_error);
            activity.listView.setLoading(false);
            // After a failed later page, pageIndex steps back, so the next load-more asks for that
            // page again. For example, if page 3 fails, pageIndex returns to 2 and the retry
            // requests 3.
            if(activity.pageIndex == 0)
                activity.dialogManager.dismiss(SearchDialog.class);
            else
                activity.pageIndex--;
        }

        SearchPageRequest(MyLectureSearchActivity mylecturesearchactivity, String s, int i)
        {
            super(s, i);
            activity = mylecturesearchactivity;
        }

        static final class NextPageListener
            implements LoadMoreListener
        {

            private SearchPageRequest owner;

            /**
             * Asks for the page after the last one loaded, read when the user reaches the end of the
             * list.
             */
            @Override
            public final void onLoadMore()
            {
                owner.activity.loadPage(1 + owner.activity.pageIndex);
            }

            NextPageListener(SearchPageRequest request)
            {
                owner = request;
            }
        }
    }

    /**
     * Progress dialog shown while page 0 loads; either request callback dismisses it.
     */
    public static class SearchDialog extends FbProgressDialogFragment
    {

        public SearchDialog()
        {
        }

        @Override
        protected final String getMessage()
        {
            return getString(R.string.search_start);
        }

        @Override
        protected final void onDialogCreated()
        {
            super.onDialogCreated();
        }
    }
}
