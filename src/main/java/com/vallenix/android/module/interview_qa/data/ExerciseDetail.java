package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.business.ke.data.MediaMeta;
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
    private InterviewQuiz interviewQuiz;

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

    public InterviewQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    /** The interview's room: the video looping behind the questions and the notes played first. */
    public static class InterviewQuiz extends BaseData {
        private MediaMeta backgroundVideo;
        private MediaMeta attentionMedia;

        public MediaMeta getBackgroundVideo() {
            return backgroundVideo;
        }

        public MediaMeta getAttentionMedia() {
            return attentionMedia;
        }
    }
}
