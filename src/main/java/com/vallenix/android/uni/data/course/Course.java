package com.vallenix.android.uni.data.course;

import com.vallenix.android.common.data.BaseData;

/**
 * A course: its id and name.
 */
public class Course extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
