package com.vallenix.android.module.interview_qa.student.history;

import com.vallenix.android.common.data.BaseData;

/**
 * A past interview exercise in a list: its id, status (see ExerciseDetail), when it was made and
 * its quiz's title.
 */
public class ExerciseBrief extends BaseData {
    private long exerciseId;
    private int status;
    private long createdTime;
    private InterviewQuiz interviewQuiz;

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public InterviewQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    /** The quiz an exercise belongs to. */
    public static class InterviewQuiz extends BaseData {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
