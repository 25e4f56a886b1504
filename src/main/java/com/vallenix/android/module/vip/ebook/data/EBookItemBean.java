package com.vallenix.android.module.vip.ebook.data;

import com.vallenix.android.common.data.BaseData;

/**
 * An e-book of a category: its title, author and cover, and the member type that may read it.
 */
public class EBookItemBean extends BaseData {
    public long id;
    public String title;
    public String author;
    public String cover;
    public int memberType;
}
