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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
