/*
 * Delete request for the favourites that were checked one by one. On success it zeroes the
 * fragment's selection count, removes the deleted items from its list and refreshes the view.
 */
package com.vallenix.truman.fragment;

import java.util.List;

import unnamed.DeleteFavoritesApi;

final class SelectedFavoritesDeleteApi extends DeleteFavoritesApi
{

    @Override
    protected final void onRequestSuccess(Object obj)
    {
        // The base handler runs first; the fragment is then updated through its package-private
        // fields.
        super.onRequestSuccess((Boolean)obj);
        fragment.selectedCount = 0;
        fragment.items.removeAll(selectedItems);
        fragment.refresh();
    }

    private FavoriteSelectFragment fragment;
    private List selectedItems;

    SelectedFavoritesDeleteApi(FavoriteSelectFragment favoritefragment, List list, List list1)
    {
        // list holds the checked episode IDs sent to DeleteFavoritesApi. list1 holds the matching
        // items to remove locally.
        super(list);
        fragment = favoritefragment;
        selectedItems = list1;
    }
}
