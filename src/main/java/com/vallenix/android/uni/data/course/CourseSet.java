package com.vallenix.android.uni.data.course;

import com.vallenix.android.common.data.BaseData;

/**
 * A group of courses sold together (one exam family); its prefix names it in urls and keys.
 */
public class CourseSet extends BaseData {
    private int id;
    private String name;
    private String prefix;
    private boolean multiQuiz;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * True when the set covers several quizzes, so the user has to pick one.
     */
    public boolean isMultiQuiz() {
        return multiQuiz;
    }
}
