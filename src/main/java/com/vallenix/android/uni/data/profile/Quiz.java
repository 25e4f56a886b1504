package com.vallenix.android.uni.data.profile;

import com.vallenix.android.common.data.BaseData;

/**
 * An exam (quiz) a user prepares for; course sets with several quizzes keep one per user.
 */
public class Quiz extends BaseData {
    private int id;
    private String name;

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
