package com.vallenix.android.zixi.common.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user's study room as a list shows it.
 */
public class ZixiBriefInfo extends BaseData {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
