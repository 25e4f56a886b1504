/*
 * Shows paged search results for a keyword within one course. The course arrives as JSON in the
 * arguments, and both the course and the keyword are kept across saved state. search() installs a
 * load-more listener bound to the keyword and starts at page 0. loadSearch clears the list for
 * page 0, cancels any request still running and starts a new SearchTask, whose callback appends
 * rows and decides whether more pages remain. The empty tip is recomputed after each result, with
 * the keyword highlighted inside the message.
 */
package com.vallenix.android.uni.fragment.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.data.list.SearchResult;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ActionReceiver;
import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.ApiTask;
import unnamed.CommonUtils;
import unnamed.CourseInfo;
import unnamed.EventLogger;
import unnamed.GsonProvider;
import unnamed.ListCallback;
import unnamed.LoadMoreListener;
import unnamed.SearchAdapter;
import unnamed.SearchTask;
import unnamed.ThemePlugin;

/**
 * 搜索结果.
 */
public class SearchFragment extends BaseFragment implements ActionReceiver {

    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;
    SearchAdapter adapter;
    private CourseInfo course;
    /**
     * The last keyword searched; null until the first search, and restored from saved state.
     */
    private String keyword;
    /**
     * The request in flight, kept so that the next page or a new keyword cancels it before it can
     * append stale rows.
     */
    private ApiTask request;

    // 搜索结果
    public static SearchFragment newInstance(CourseInfo course) {
        // The course is stored as JSON under "course", the key that onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("course", GsonProvider.toJson(course));
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state holds both course and keyword; on first creation the
        // arguments hold only the course, so keyword starts as null.
        Bundle bundle = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        course = GsonProvider.fromJson(bundle.getString("course"),
                CourseInfo.class);
        keyword = bundle.getString("search_keyword");
        adapter = new SearchAdapter(this, (FbActivity) getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("course", GsonProvider.toJson(course));
        outState.putString("search_keyword", keyword);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_fragment_search_result, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored keyword is searched again with force, so the list refills after recreation
        // even though the keyword is unchanged.
        if (keyword != null) {
            search(keyword, true);
        }
    }

    @Override
    protected void onViewsInflated() {
        super.onViewsInflated();

        listView.setAdapter(adapter);
        // Starts in the all-loaded state, so no load-more fires before search installs its
        // listener.
        listView.setAllLoaded();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 打开搜索结果:
                final SearchResult item = (SearchResult) adapter.getItem(position);
                ActivityNavigator.openSearchResult((FbActivity) getActivity(), item);

                // 统计点击的列表位置:
                EventLogger.getInstance().log("点击", "搜索页", String.valueOf(position));
            }
        });
        updateEmptyTip();
    }

    /**
     * Skips a repeated keyword unless forceRequest is set; the restore path in onActivityCreated
     * relies on the force flag.
     */
    public void search(final String keyword, boolean forceRequest) {
        // 重复的不做搜索:
        if (keyword.equals(this.keyword) && !forceRequest) {
            return;
        }

        // 加载更多:
        listView.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 默认一页15条, 算第几页:
                int page = adapter.getPageCount();
                // The page count equals the next zero-based page, so with two pages loaded, page 2
                // is requested.
                loadSearch(keyword, page);
            }
        });

        // 重新开始搜索:
        loadSearch(keyword, 0);
        // The field is updated only after loadSearch runs, so SearchTask receives the new keyword
        // and the previous one (this.keyword) as separate arguments.
        this.keyword = keyword;
    }

    public void resetList() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        hideEmptyTip();
    }

    private void loadSearch(final String keyword, final int page) {
        // 首页清理原来数据:
        if (page == 0) {
            resetList();
        }

        listView.setLoading(true);

        ListCallback callback = new ListCallback() {
            @Override
            public void onSuccess(Object result) {
                List<SearchResult> list = (List<SearchResult>) result;
                if (page == 0) {
                    // A fresh search scrolls back to the top so the first results are visible.
                    listView.scrollToTop();
                }
                adapter.addItems(list);
                adapter.notifyDataSetChanged();
                // Fewer than 15 rows marks the last page; a full page leaves load-more enabled for
                // the next one.
                if (list.size() < 15) {
                    listView.setAllLoaded();
                } else {
                    listView.setLoading(false);
                }
                updateEmptyTip();
            }

            @Override
            public void onFailed(ApiException e) {
                // A failure empties the whole list, including pages loaded earlier.
                resetList();
                listView.setLoading(false);
            }
        };

        if (request != null) {
            request.cancel();
        }
        request = new SearchTask(course.id, keyword, this.keyword, page, callback);
        request.execute((FbActivity) getActivity());

        EventLogger.getInstance().log("搜索", "搜索页", keyword);
    }

    void updateEmptyTip() {
        // The tip appears only when a keyword exists and nothing is listed; before any search, or
        // once results exist, it is hidden.
        if (!TextUtils.isEmpty(keyword) && adapter.getCount() == 0) {
            String tip = getString(R.string.tip_empty_search_result, keyword);
            // The highlight starts at offset 6 and spans the keyword length plus 2; a 3-character
            // keyword highlights from 6 to 11.
            int beginPos = 6;
            showEmptyMessage(CommonUtils.highlight(getActivity(), tip, R.color.text_search_highlight, beginPos, keyword.length() + beginPos + 2), false);
        } else {
            hideEmptyTip();
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        ThemePlugin.getInstance().setDividerColor(listView, R.color.divider);
    }
}
