/*
 * Shows the user's lectures as a paged list with a search box as its first header row. Cached
 * lectures fill the list as soon as the list view is set up, then page 0 is requested from the
 * network. Pull-to-refresh reloads page 0 and load-more requests nextPage. Each request runs as a
 * LecturePageTask, which writes back into the fragment's adapter, nextPage and empty-tip flag
 * unless the destroyed flag is set. Local broadcasts add or remove the search box header, and taps
 * on lecture rows log an analytics event and open that lecture's detail screen.
 */
package com.vallenix.truman.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.ui.adapter.LectureSearchBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.LectureCache;
import unnamed.LectureSearchAdapter;
import unnamed.LocalBroadcastHelper;
import unnamed.PageLoadTask;
import unnamed.ToastUtil;

/**
 * 我的全部课程列表。
 */
public class MyLectureAllFragment extends BaseListFragment
{
    /**
     * 课程列表适配器。
     */
    LectureSearchAdapter adapter;

    /**
     * 搜索框。
     */
    LectureSearchBox searchBox;

    /**
     * 加载下一页的页码。
     */
    int nextPage;

    private int lastPage = 0;

    private PageLoadTask loadTask;

    /**
     * Set in onDestroy and cleared in onStart; page tasks check it and drop their results while it
     * is true.
     */
    boolean destroyed = false;

    /**
     * True while the empty tip is on screen, so the next showLectures call knows to hide it before
     * showing rows.
     */
    boolean showingEmptyTip = false;

    /**
     * Lets the page task show a loaded page; append false replaces the current rows.
     */
    static void access$1700(MyLectureAllFragment fragment, List<Lecture> lectures, boolean append)
    {
        fragment.showLectures(lectures, append);
    }

    /**
     * Sets the empty-tip flag and returns the value it was given.
     */
    static boolean access$1800(MyLectureAllFragment fragment, boolean showing)
    {
        fragment.showingEmptyTip = showing;
        return showing;
    }

    /**
     * Same effect as the show action of SearchStateReceiver: takes the search box header out and
     * refreshes the list.
     */
    static void access$2000(MyLectureAllFragment fragment)
    {
        fragment.adapter.removeHeader(fragment.searchBox);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Puts the search box back as the first header, at index 0, and refreshes the list.
     */
    static void access$2100(MyLectureAllFragment fragment)
    {
        fragment.adapter.addHeader(0, fragment.searchBox);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        lastPage = 0;
        nextPage = 0;

        IntentFilter filter = new IntentFilter();
        filter.addAction("myLecture.search.show");
        filter.addAction("myLecture.search.hide");
        // Registered here and unregistered in onDestroy, so search header changes are received for
        // the whole life of the fragment, including while it is stopped.
        LocalBroadcastHelper.getInstance(getActivity()).register(searchReceiver, filter);
    }

    @Override
    protected final void initListView()
    {
        super.initListView();

        adapter = new LectureSearchAdapter((FbActivity) getActivity());
        searchBox = new LectureSearchBox(getActivity());
        searchBox.getSearchView().setOnClickListener(new SearchBoxClickListener(this));
        // Because the search box is a header, list positions are offset by the header count, which
        // the item click listener subtracts.
        adapter.addHeader(searchBox);
        listView.setAdapter(adapter);

        // Adds the standard padding on top of the header view's existing top padding, leaving the
        // other sides unchanged.
        int common = getResources().getDimensionPixelOffset(R.dimen.padding_normal);
        headerView.setPadding(headerView.getPaddingLeft(), common + headerView.getPaddingTop(),
                              headerView.getPaddingRight(), headerView.getPaddingBottom());

        listView.setOnItemClickListener(new LectureItemClickListener(this));

        LectureListType typeToken = new LectureListType(this);
        // The type token tells the cache the element type of the list stored under "lecture.mine".
        List<Lecture> lecturesData = LectureCache.getInstance().loadCache("lecture.mine",
                typeToken, true);
        // A null or empty cache leaves the list untouched, so no empty tip is shown before the
        // network result arrives.
        if (lecturesData != null && lecturesData.size() > 0)
        {
            showLectures(lecturesData, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Page 0 never appends, so when it succeeds it replaces any cached rows.
        loadLectures(0);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        destroyed = false;
        MobclickAgent.onEvent(getActivity(), "my_lecture_all");
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastHelper.getInstance(getActivity()).unregister(searchReceiver);
        super.onDestroy();
        // Set after unregistering; a task that finishes later then skips all view updates.
        destroyed = true;
    }

    /**
     * 下拉刷新。
     */
    @Override
    protected final void onRefresh()
    {
        super.onRefresh();
        loadLectures(0);
    }

    /**
     * 上拉加载更多。
     */
    @Override
    protected final void onLoadMore()
    {
        super.onLoadMore();
        // nextPage is advanced only by a successful page, so after an error load-more asks for the
        // same page again.
        loadLectures(nextPage);
    }

    @Override
    protected final void onPageShown()
    {
        super.onPageShown();
    }

    @Override
    protected final void onPageHidden()
    {
        super.onPageHidden();
    }

    /**
     * 显示课程列表。
     *
     * @param lectures 要显示的课程列表
     * @param append 是否在当前显示的课程后追加。
     */
    private void showLectures(List<Lecture> lectures, boolean append)
    {
        // The tip is hidden first; if the list is still empty after adding, it is shown again
        // below.
        if (showingEmptyTip)
        {
            hideEmptyTip();
            showingEmptyTip = false;
        }
        if (!append)
        {
            // Appending keeps earlier rows, e.g. page 2 adds to the rows of pages 0 and 1.
            adapter.clearData();
        }
        adapter.addData(lectures);
        adapter.notifyDataSetChanged();
        // Checked after adding, so the tip appears only when the adapter reports a count of 0.
        if (adapter.getCount() == 0)
        {
            showEmptyTip(getString(R.string.tip_empty_mine_episodes));
            showingEmptyTip = true;
        }
    }

    private void loadLectures(int page)
    {
        // A still-running request is cancelled before a new one starts, so a refresh during
        // load-more supersedes the older request.
        if (loadTask != null)
        {
            loadTask.cancel();
        }
        // The page number is given both as the task's data argument and as its own page, which
        // onSuccess uses to choose between replacing and appending.
        loadTask = new LecturePageTask(this, 33, 0, page, page);
        loadTask.execute((FbActivity) getActivity());
    }

    private BroadcastReceiver searchReceiver = new SearchStateReceiver(this);

    static final class SearchBoxClickListener implements View.OnClickListener
    {
        SearchBoxClickListener(MyLectureAllFragment fragment)
        {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view)
        {
            ActivityNavigator.openSearch(fragment.getActivity());
            AnalyticsHelper.getInstance();
            AnalyticsHelper.logEvent(fragment.getActivity(), "fb_lecture_mine_search");
        }

        private MyLectureAllFragment fragment;
    }

    static final class LectureItemClickListener implements AdapterView.OnItemClickListener
    {
        LectureItemClickListener(MyLectureAllFragment fragment)
        {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position,
                long id)
        {
            MobclickAgent.onEvent(fragment.getActivity(), "fb_lecture_mine_item");
            // Positions include header rows, so subtracting the header count gives the data index;
            // with the search box as the one header, position 0 gives -1 and is ignored, as is any
            // position past the data.
            int position2 = position - fragment.adapter.getHeaderCount();
            if (position2 >= 0 && position2 < fragment.adapter.getDataCount())
            {
                Lecture item = (Lecture) fragment.adapter.getItem(position);
                // One event is logged for play status 1, 2 or 0; any other status logs none.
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
                // The lecture is opened with empty teacher and episode lists in place of whatever
                // the item held.
                item.setTeachers(new ArrayList());
                item.setEpisodes(new ArrayList());

                ActivityNavigator.openLectureDetail(fragment.getActivity(), item, false);
                AnalyticsHelper.getInstance().logEvent("live_episode", "open", "");
            }
        }

        private MyLectureAllFragment fragment;
    }

    /**
     * Subclassing Gson's TypeToken records the generic type List<Lecture> for the cache; the
     * constructor ignores its fragment argument.
     */
    static final class LectureListType extends TypeToken<List<Lecture>>
    {

        LectureListType(MyLectureAllFragment myLectureAllFragment)
        {
        }
    }

    static final class LecturePageTask extends PageLoadTask
    {
        LecturePageTask(MyLectureAllFragment fragment, int type, int method, int data,
                int page)
        {
            // The superclass always receives 33 as the type, whatever the type argument; method
            // and data are passed through.
            super(33, method, data);
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        protected final void onSuccess(Object data)
        {
            boolean z = true;
            List<Lecture> result = (List<Lecture>) data;
            // Results arriving after onDestroy are dropped, and nextPage then stays unchanged.
            if (!fragment.destroyed)
            {
                // Reports whether the page came back empty, e.g. 0 lectures gives true.
                fragment.finishLoading(result.size() == 0);
                // Page 0 replaces and later pages append: loading page 0 sets nextPage to 1, then
                // load-more fetches page 1, appends it and sets nextPage to 2.
                if (page <= 0)
                {
                    z = false;
                }
                MyLectureAllFragment.access$1700(fragment, result, z);
                fragment.nextPage = page + 1;
            }
        }

        @Override
        protected final void onError(ApiException exception)
        {
            // This runs before the destroyed check, so it happens even after onDestroy.
            AppUtils.handleError(this, exception);
            if (!fragment.destroyed)
            {
                fragment.stopLoading();
                ToastUtil.showToast((FbActivity) fragment.getActivity(), R.string.tip_load_failed_server_error);
                // With no lecture rows yet, the footer is hidden and a failure tip takes the
                // list's place; with rows already loaded, only the toast appears.
                if (fragment.adapter.getDataCount() == 0)
                {
                    fragment.listView.hideFooter();
                    fragment.showEmptyTip(fragment.getString(R.string.empty_tip_failed));
                    fragment.showingEmptyTip = true;
                }
            }
        }

        private MyLectureAllFragment fragment;
        private int page;
    }

    static final class SearchStateReceiver extends BroadcastReceiver
    {
        SearchStateReceiver(MyLectureAllFragment fragment)
        {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // The show action removes the search box header and the hide action adds it back at
            // index 0; any other action does nothing.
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
}
