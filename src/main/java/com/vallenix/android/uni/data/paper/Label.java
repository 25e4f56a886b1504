package com.vallenix.android.uni.data.paper;

import com.vallenix.android.common.data.BaseData;

/**
 * A label that groups a course's papers (a year, a region), with the number of its papers.
 */
public class Label extends BaseData {
    private int id;
    private String name;
    private int paperCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPaperCount() {
        return paperCount;
    }
}
