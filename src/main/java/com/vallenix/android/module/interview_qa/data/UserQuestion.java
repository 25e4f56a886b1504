package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One question of a user's interview exercise.
 */
public class UserQuestion extends BaseData {
    private Question interviewQuestion;

    public Question getInterviewQuestion() {
        return interviewQuestion;
    }
}
