package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Where an episode's keynote (slides) file is and how many pages it has.
 */
public class KeynoteMeta extends BaseData {
    private int id;
    private String url;
    private int pageCount;

    public KeynoteMeta() {
    }

    public KeynoteMeta(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getPageCount() {
        return pageCount;
    }
}
