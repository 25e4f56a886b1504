package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import unnamed.LoadMoreListener;

/**
 * A list that asks its listener for the next page when scrolled to the end, with a spinner row at
 * the end while a page loads. setLoadComplete (or setAllLoaded) ends the paging.
 */
public class ListViewWithLoadMore extends ListView {
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean allLoaded;
    private final View footer;

    public ListViewWithLoadMore(Context context) {
        this(context, null);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footer = new ProgressBar(context);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                if (!loading && !allLoaded && loadMoreListener != null && totalCount > 0
                        && firstVisible + visibleCount >= totalCount) {
                    setLoading(true);
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * More pages come: the listener is asked for the next when the end shows.
     */
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        allLoaded = false;
    }

    public void scrollToTop() {
        setSelection(0);
    }

    /**
     * Shows or hides the loading row at the end.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading && getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        } else if (!loading) {
            removeFooterView(footer);
        }
    }

    /**
     * The last page has come.
     */
    public void setLoadComplete() {
        allLoaded = true;
        setLoading(false);
    }

    public void setAllLoaded() {
        setLoadComplete();
    }

    /**
     * The same end of paging, under the names the lecture lists use.
     */
    public void disableLoadMore() {
        setLoadComplete();
    }

    public void setNoMore() {
        setLoadComplete();
    }

    public void setFinished() {
        setLoadComplete();
    }

    public void setLoadFinished() {
        setLoadComplete();
    }

    public boolean isLoadFinished() {
        return allLoaded;
    }

    public void finishLoad() {
        setLoadComplete();
    }

    public void finishLoading() {
        setLoadComplete();
    }

    public void setEmptyState() {
        setLoadComplete();
    }

    public void hideFooter() {
        setLoading(false);
    }
}
