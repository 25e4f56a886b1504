package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A mock interview exercise: its status (0 new, 1 started, 2 answered, later corrected), its
 * questions in order and how many are answered.
 */
public class ExerciseDetail extends BaseData {
    private long exerciseId;
    private int status;
    private int questionNum;
    private int currentAnsweredQuestionNum;
    private List<UserQuestion> userInterviewQuestions;

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getCurrentAnsweredQuestionNum() {
        return currentAnsweredQuestionNum;
    }

    public List<UserQuestion> getUserInterviewQuestions() {
        return userInterviewQuestions;
    }

    /** The question at index (from 0). */
    public UserQuestion getQuestion(int index) {
        return userInterviewQuestions.get(index);
    }
}
