/*
 * Wraps a load-more list inside a pull-to-refresh container and tracks which of the two loads is
 * running. setupViews wires the container's handler to onPullRefresh and the list's listener to
 * onLoadMore, then calls initListView for the subclass. The refreshing and loadingMore flags are
 * shared by these entry points and cleared by finishLoading, which the subclass calls when its
 * data arrives; stopLoading is finishLoading with no further pages.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.uni.ui.list.PullRefreshHeaderView;
import com.vallenix.android.zhaojiao.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import unnamed.LoadMoreListener;
import unnamed.ViewUtil;

public class BaseListFragment extends BaseFragment {
    @ViewId(R.id.list_view)
    public ListViewWithLoadMore listView;
    @ViewId(R.id.pull_refresh_container)
    protected PtrFrameLayout pullRefreshContainer;
    protected PullRefreshHeaderView headerView;

    private boolean refreshing = false;
    private boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Being final keeps the layout that holds the list_view and pull_refresh_container ids the
        // annotated fields expect.
        View view = inflater.inflate(R.layout.list_base_fragment, container, false);
        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        headerView = new PullRefreshHeaderView(getActivity());
        // The header closes over 800 ms and stays up at least 300 ms even when a refresh finishes
        // sooner.
        pullRefreshContainer.setDurationToCloseHeader(800);
        pullRefreshContainer.setHeaderView(headerView);
        pullRefreshContainer.addPtrUIHandler(headerView);
        pullRefreshContainer.setLoadingMinTime(300);
        pullRefreshContainer.setPullToRefresh(false);
        // checkCanDoRefresh answers true only when refresh is enabled and the content view is
        // scrolled to its top; onRefreshBegin calls onPullRefresh.
        pullRefreshContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isRefreshEnabled() && ViewUtil.isScrolledToTop(content);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onPullRefresh();
            }
        });

        listView.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                BaseListFragment.this.onLoadMore();
            }
        });
        initListView();
    }

    /**
     * The list is set up; a subclass gives it its adapter here.
     */
    protected void initListView() {
    }

    /**
     * A pull refresh started (after the running load-more was reset).
     */
    protected void onRefresh() {
    }

    protected void onPageShown() {
    }

    protected void onPageHidden() {
    }

    /**
     * Static and always true, so checkCanDoRefresh in practice depends only on the scroll
     * position.
     */
    protected static boolean isRefreshEnabled() {
        return true;
    }

    /**
     * A refresh wins over load-more: a running load-more has its list indicator cleared before the
     * subclass's onRefresh starts the reload.
     */
    protected void onPullRefresh() {
        refreshing = true;
        if (loadingMore) {
            resetLoadMore();
        }
        onRefresh();
    }

    /**
     * If a refresh is still open when the user reaches the list end, showRefreshing closes its
     * header, so only the load-more indicator remains.
     */
    protected void onLoadMore() {
        loadingMore = true;
        listView.setLoading(true);
        if (refreshing) {
            showRefreshing();
        }
    }

    public final void stopLoading() {
        finishLoading(false);
    }

    /**
     * 刷新完毕。
     */
    public final void finishLoading(boolean hasMore) {
        // Only one flag is cleared per call, refresh first; for example, with both set, the first
        // call ends the refresh and a second call ends the load-more.
        if (refreshing) {
            refreshing = false;
            pullRefreshContainer.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
            listView.setLoading(false);
        }
        // hasMore picks finishLoad on the list; false only switches its loading state off.
        if (hasMore) {
            listView.finishLoad();
        } else {
            listView.setLoading(false);
        }
    }

    protected void resetLoadMore() {
        listView.setLoading(false);
    }

    protected void showRefreshing() {
        refreshing = false;
        pullRefreshContainer.refreshComplete();
    }
}
