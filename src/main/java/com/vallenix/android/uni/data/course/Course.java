/*
 * Holds a course's id, name and the prefix its requests use, filled either by the no-argument
 * constructor and setters or all at once.
 */
package com.vallenix.android.uni.data.course;

import com.vallenix.android.common.data.BaseData;

/**
 * A course: its id, name and the prefix of its requests.
 */
public class Course extends BaseData {
    private int id;
    private String name;
    private String prefix;

    public Course() {
    }

    /**
     * The arguments come in the order id, prefix, name, unlike the field order, so two strings can
     * be swapped without a compile error.
     */
    public Course(int id, String prefix, String name) {
        this.id = id;
        this.prefix = prefix;
        this.name = name;
    }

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

    public String getPrefix() {
        return prefix;
    }
}
