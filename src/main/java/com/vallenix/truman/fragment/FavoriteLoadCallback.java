/*
 * Handles each page returned by FavoriteSelectFragment.loadMore. It records the request's total,
 * then either marks the list finished when the page is null or empty, or appends the episodes,
 * redraws, clears the loading flag and re-arms load-more. It writes the fragment's package-private
 * fields directly.
 */
package com.vallenix.truman.fragment;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiError;
import unnamed.ListApi;
import unnamed.OnLoadMoreListener;

final class FavoriteLoadCallback extends ApiCallback
{

    @Override
    public final void onSuccess(Object obj)
    {
        List list = (List)obj;
        super.onSuccess(list);
        // The total is copied before the empty check, so select-all counting uses the latest total
        // even when the last page is empty.
        fragment.totalCount = request.total;
        if (list == null || list.size() == 0)
        {
            fragment.listView.setFinished();
            return;
        } else
        {
            FavoriteSelectFragment.appendEpisodes(fragment, list);
            fragment.refreshAdapter();
            fragment.listView.setLoading(false);
            // A fresh listener is set after every non-empty page, and each one asks the fragment
            // for the next page.
            fragment.listView.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public final void onLoadMore()
                {
                    fragment.loadMore();
                }
            });
            return;
        }
    }

    @Override
    public final void onFailed(ApiError error)
    {
        super.onFailed(error);
    }

    /**
     * The ListApi this callback is attached to, kept so its total can be read on success.
     */
    private ListApi request;
    final FavoriteSelectFragment fragment;

    FavoriteLoadCallback(FavoriteSelectFragment favoriteFragment, ListApi listApi)
    {
        super();
        fragment = favoriteFragment;
        request = listApi;
    }

}
