package com.vallenix.android.uni.data.course;

import com.vallenix.android.common.data.BaseData;

/**
 * A course with the switches of the features it offers on the home screen.
 */
public class CourseWithConfig extends BaseData {
    private int id;
    private String name;
    private String prefix;
    private boolean smart;
    private boolean quick;
    private boolean giant;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isSmart() {
        return smart;
    }

    public boolean isQuick() {
        return quick;
    }

    public boolean isGiant() {
        return giant;
    }
}
