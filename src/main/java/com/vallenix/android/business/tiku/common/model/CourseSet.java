package com.vallenix.android.business.tiku.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * A set of courses (question bank or lectures) that a favourite quiz belongs to.
 */
public class CourseSet extends BaseData {
    private int id;
    private String name;
    private String prefix;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
