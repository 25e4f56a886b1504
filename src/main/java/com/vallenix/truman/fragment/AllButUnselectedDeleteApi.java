/*
 * Delete request that FavoriteSelectFragment issues in select-all mode. On success it zeroes the
 * fragment's selection count, removes the checked items from its list and refreshes the view.
 */
package com.vallenix.truman.fragment;

import java.util.List;

import unnamed.DeleteFavoritesExceptApi;

final class AllButUnselectedDeleteApi extends DeleteFavoritesExceptApi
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

    AllButUnselectedDeleteApi(FavoriteSelectFragment favoritefragment, List list, List list1)
    {
        // list holds the IDs of loaded items left unchecked and goes to DeleteFavoritesExceptApi.
        // list1 holds the checked items to remove locally.
        super(list);
        fragment = favoritefragment;
        selectedItems = list1;
    }
}
