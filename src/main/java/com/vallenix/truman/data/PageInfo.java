package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Where a page stands in a paged list: the number of items in all pages.
 */
public class PageInfo extends BaseData {
    private int totalItem;

    public int getTotalItem() {
        return totalItem;
    }
}
