package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Told when a refresh layout's list asks for more (its next page).
 */
public interface RefreshListener extends OnLoadMoreListener {
    void onRefresh(ege refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout layout) {
        onRefresh(new ege() {
            @Override
            public RefreshLayout finishLoadMore() {
                return layout.finishLoadMore();
            }

            @Override
            public RefreshLayout finishLoadMoreWithNoMoreData() {
                return layout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public RefreshLayout finishRefresh() {
                return layout.finishRefresh();
            }
        });
    }
}
