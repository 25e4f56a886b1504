/*
 * Records one answer: the question's type, id and index, the Answer given and the seconds spent.
 * The three-argument constructor fixes the question, and setAnswer and setTime fill in the rest as
 * the user works.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

/** What a user answered to one question. */
public class UserAnswer extends BaseData {
    public Answer answer;
    public int type;
    public long questionId;
    public int questionIndex;
    /** Seconds spent on the question. */
    public int time;

    /**
     * Leaves answer null and every number 0.
     */
    public UserAnswer() {
    }

    public UserAnswer(int type, long questionId, int questionIndex) {
        this.type = type;
        this.questionId = questionId;
        this.questionIndex = questionIndex;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Answer getAnswer() {
        return answer;
    }
}
