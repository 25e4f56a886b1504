package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The keynote a live room shows: its id, page count and the page on screen now.
 */
public class KeynoteInfo extends BaseData {
    private int id;
    private int totalPageNumber;
    private int currentPageIndex;

    public KeynoteInfo(int id, int totalPageNumber, int currentPageIndex) {
        this.id = id;
        this.totalPageNumber = totalPageNumber;
        this.currentPageIndex = currentPageIndex;
    }

    public int getId() {
        return id;
    }

    public int getTotalPageNumber() {
        return totalPageNumber;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }
}
