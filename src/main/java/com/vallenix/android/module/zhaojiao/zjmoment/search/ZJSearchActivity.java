/*
 * Search screen registered on the search route at priority 1 that supplies its own layout and a
 * SearchTabsPagerAdapter, and converts pager positions to tab indexes with the static toTabIndex
 * of that same adapter class, so both come from one place.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.search;

import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.zhaojiao.zjmoment.R;
import com.vallenix.android.moment.search.SearchActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.SearchTabsAdapter;
import unnamed.SearchTabsPagerAdapter;

@Route(value = {"/moment/search"}, priority = 1)
public class ZJSearchActivity extends SearchActivity {

    @Override
    public int getLayoutId() {
        return R.layout.zjmoment_search_activity;
    }

    @Override
    public int getTabIndex(int position) {
        return SearchTabsPagerAdapter.toTabIndex(position);
    }

    @Override
    public SearchTabsAdapter createTabsAdapter(FragmentManager fm) {
        return new SearchTabsPagerAdapter(fm);
    }
}
