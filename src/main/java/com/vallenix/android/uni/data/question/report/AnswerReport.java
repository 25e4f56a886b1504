package com.vallenix.android.uni.data.question.report;

import com.vallenix.android.common.data.BaseData;

/**
 * How one question of an exercise was answered: its status (see OptionLabels: 1 correct, -1
 * wrong, 0 not answered, -2 not answerable).
 */
public class AnswerReport extends BaseData {
    private int questionId;
    private int status;

    public int getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCorrect() {
        return status == 1;
    }
}
