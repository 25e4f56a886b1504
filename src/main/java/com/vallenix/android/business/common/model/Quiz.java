/*
 * Holds an exam's id and name, which only the two-argument constructor sets, since the class has
 * no setters.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * An exam (quiz) the user prepares for.
 */
public class Quiz extends BaseData {
    private int id;
    private String name;

    /**
     * Leaves id at 0 and name null.
     */
    public Quiz() {
    }

    public Quiz(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
