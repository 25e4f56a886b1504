/*
 * Shows a paged list of lectures. Cached entries under "lecture.all" are drawn first, then page 0
 * is fetched, and each successful fetch either replaces the rows (page 0) or appends them (later
 * pages) and moves page to the next index. Pull-to-refresh reloads page 0 and load-more requests
 * the stored page, while the base class's reset and refreshing hooks cancel the request held in
 * loadTask. A handler redraws the adapter every second until onDestroy, and the destroyed flag
 * keeps late network callbacks away from the views.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BaseApiTask;
import unnamed.DataCache;
import unnamed.LectureListAdapter;
import unnamed.LectureListApi;
import unnamed.ToastUtil;

public class LectureAllFragment extends BaseListFragment {
    LectureListAdapter adapter;
    /**
     * Index of the next page to request, set to pageIndex + 1 after each successful load; after
     * page 0 loads it holds 1, so load-more fetches page 1.
     */
    int page = 0;
    Handler refreshHandler;
    /**
     * Set in onDestroy and checked by both load callbacks, which can arrive after the fragment is
     * gone.
     */
    boolean destroyed = false;
    /**
     * Holds the request most recently started by loadPage, which cancelLoad cancels.
     */
    private BaseApiTask loadTask;
    /**
     * Records that showEmptyView was called, so showLectures hides the empty view only when it is
     * actually showing.
     */
    boolean emptyShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        page = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new LectureListAdapter((FbActivity) getActivity());
        View topLine = getLayoutInflater(savedInstanceState).inflate(R.layout.list_top_divider, listView, false);
        adapter.addHeaderView(topLine);
        listView.setAdapter(adapter);
        // Cached rows are shown at once with append false, and the page 0 load below replaces them
        // again when it succeeds.
        List<Lecture> cache = DataCache.getInstance().loadCache("lecture.all", new TypeToken<List<Lecture>>() {},
                true);
        if (cache != null && cache.size() > 0) {
            showLectures(cache, false);
        }
        loadPage(0);

        // Redraws the list once a second
        refreshHandler = new Handler() {
            @Override
            public final void handleMessage(final Message msg) {
                if (msg.what == 1) {
                    adapter.notifyDataSetChanged();
                    // Reposts itself with what 1 to keep the loop going; onDestroy removes pending
                    // what 1 messages, which ends it.
                    refreshHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        };
        // Starts the loop immediately; after that, redraws follow every 1000 ms.
        refreshHandler.sendEmptyMessage(1);
    }

    @Override
    protected final void onViewInflated() {
        super.onViewInflated();
        int topSpace = getResources().getDimensionPixelOffset(R.dimen.padding_normal);
        // Adds the normal padding to the header's existing top padding rather than replacing it.
        headerView.setPadding(headerView.getPaddingLeft(), headerView.getPaddingTop() + topSpace,
                headerView.getPaddingRight(), headerView.getPaddingBottom());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position,
                                          final long id) {
                // Positions below the header count are header rows, such as the divider added in
                // onActivityCreated, and carry no lecture, so taps on them are ignored.
                if (adapter.getHeaderCount() > 0 && position < adapter.getHeaderCount()) {
                    return;
                }
                Lecture lecture = (Lecture) adapter.getItem(position);
                ActivityNavigator.openLecture(contextDelegate.getActivity(), lecture.getId(), "lecture");
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(getActivity(), "fb_lecture_all_item");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (refreshHandler != null) {
            // Drops the pending redraw so the handler loop stops touching the adapter.
            refreshHandler.removeMessages(1);
        }
    }

    @Override
    protected final void onPullRefresh() {
        super.onPullRefresh();
        loadPage(0);
    }

    @Override
    protected final void onLoadMore() {
        super.onLoadMore();
        // page already points one past the last loaded page, so this fetches the next one.
        loadPage(page);
    }

    @Override
    protected final void resetLoadMore() {
        super.resetLoadMore();
        cancelLoad();
    }

    @Override
    protected final void showRefreshing() {
        super.showRefreshing();
        cancelLoad();
    }

    /**
     * Called from resetLoadMore and showRefreshing; does nothing if no load has been started yet.
     */
    private void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    /**
     * With append false the rows are replaced, with true they are added; a null list only clears
     * or keeps the current rows. If the adapter ends up empty, the empty-episodes tip is shown and
     * flagged so the next call hides it.
     */
    private void showLectures(final List<Lecture> lectures, boolean append) {
        if (emptyShown) {
            hideEmptyView();
            emptyShown = false;
        }
        if (!append) {
            adapter.clear();
        }
        if (lectures != null) {
            adapter.addItems(lectures);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            showEmptyView(getString(R.string.tip_empty_episodes));
            emptyShown = true;
        }
    }

    private void loadPage(final int pageIndex) {
        loadTask = new LectureListApi(pageIndex) {
            @Override
            protected final void onSuccess(final Object o) {
                List<Lecture> list = (List<Lecture>) o;
                if (!destroyed) {
                    // Passes whether the page came back empty, so a page with 0 items reports true
                    // to finishLoading.
                    finishLoading(list.size() == 0);
                    // Page 0 replaces the rows and any later page appends to them.
                    showLectures(list, pageIndex > 0);
                    page = pageIndex + 1;
                }
            }

            @Override
            protected final void onFailure(final ApiException e) {
                // Error handling runs even after destroy; only the UI steps below are skipped.
                AppUtils.handleError(this, e);
                if (!destroyed) {
                    ToastUtil.showToast((FbActivity) LectureAllFragment.this.getActivity(),
                            R.string.tip_load_failed_server_error);
                    stopLoading();
                    // The failure empty state appears only when no rows are listed; with rows
                    // already shown, the user sees just the toast.
                    if (adapter.getDataCount() == 0) {
                        listView.setEmptyState();
                        showEmptyView(getString(R.string.empty_tip_failed));
                        emptyShown = true;
                    }
                }
            }

            @Override
            protected final void onFinish() {
                super.onFinish();
            }
        };
        loadTask.start((FbActivity) getActivity());
    }
}
