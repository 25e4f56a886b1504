package com.vallenix.android.uni.data.paper;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.Exercise;

/**
 * A past exam paper of a course, with the user's latest exercise on it (null if none).
 */
public class Paper extends BaseData {
    private int id;
    private String name;
    private int questionCount;
    private Exercise exercise;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public Exercise getExercise() {
        return exercise;
    }
}
