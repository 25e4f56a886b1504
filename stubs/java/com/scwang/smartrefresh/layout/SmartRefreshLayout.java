// Stand-in for the SmartRefreshLayout library (not on Maven Central): a layout around one scrolling view that asks its
// listener for the next page when the view is scrolled to its end, and shows a footer below it while that page loads.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private ClassicsFooter footer;
    private OnLoadMoreListener loadMoreListener;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * The flag is stored but never read, so no pull-down refresh happens here, unlike the library.
     */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /**
     * Ignored here, whereas the library makes the content bounce when it is scrolled past its
     * ends.
     */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    /** Asks the listener for the next page, as scrolling to the end does; false when none may be asked for now. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || !isEnabled() || loading || noMoreData || loadMoreListener == null) {
            return false;
        }
        loading = true;
        showFooter();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private void checkEnd() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (autoLoadMore && content != null && content != footer && !content.canScrollVertically(1)
                && content.canScrollVertically(-1)) {
            autoLoadMore();
        }
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        showFooter();
        return this;
    }

    /**
     * This clears the load-more state and updates the footer, whereas the library keeps the
     * refresh and load-more states apart.
     */
    @Override
    public RefreshLayout finishRefresh() {
        loading = false;
        showFooter();
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showFooter();
        return this;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    private void showFooter() {
        if (footer != null) {
            footer.onStateChanged(loading, noMoreData);
            footer.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
    }
}
