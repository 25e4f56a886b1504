package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One question of a user's interview exercise.
 */
public class UserQuestion extends BaseData {
    private int questionId;
    private Question interviewQuestion;

    /** The id of this question in the user's exercise. */
    public int getQuestionId() {
        return questionId;
    }

    public Question getInterviewQuestion() {
        return interviewQuestion;
    }
}
