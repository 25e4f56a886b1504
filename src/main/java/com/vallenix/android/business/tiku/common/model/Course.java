package com.vallenix.android.business.tiku.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * A question-bank course: id, display name and the prefix its API paths use.
 */
public class Course extends BaseData {
    private int id;
    private String name;
    private String prefix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
