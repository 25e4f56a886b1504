package com.vallenix.android.uni.data.question.solution;

import com.vallenix.android.common.data.BaseData;

/**
 * A tag of questions with its description (UBB).
 */
public class Tag extends BaseData {
    private int id;
    private String name;
    private String desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
