package com.vallenix.android.uni.data.question.solution;

import com.vallenix.android.uni.data.question.Question;

/**
 * A question with its solution: the right answer (option indexes as in UserAnswer, "0,2"; empty
 * for questions without options), the explanation, where the question comes from, and its
 * keypoints.
 */
public class QuestionWithSolution extends Question {
    private String correctAnswer;
    private String solution;
    private String source;
    private IdName[] keypoints;

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSolution() {
        return solution;
    }

    public String getSource() {
        return source;
    }

    public IdName[] getKeypoints() {
        return keypoints == null ? new IdName[0] : keypoints;
    }
}
