/*
 * Keeps a study room's id, title and lesson list in private fields readable only through getters;
 * getLessons returns the held list itself, not a copy.
 */
package com.vallenix.android.zixi.common.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A user's study room with its lessons.
 */
public class ZixiDetail extends BaseData {
    private long id;
    private String title;
    private List<ZixiLesson> lessons;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ZixiLesson> getLessons() {
        return lessons;
    }
}
