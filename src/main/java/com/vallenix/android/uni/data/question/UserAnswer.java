package com.vallenix.android.uni.data.question;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's answer to one question of an exercise: the chosen option indexes ("0,2"; empty
 * when not answered) and the seconds spent on it.
 */
public class UserAnswer extends BaseData {
    public static final int TYPE_CHOICE = 201;

    private int type = TYPE_CHOICE;
    private int questionId;
    private int questionIndex;
    private String answer;
    private int time;

    public UserAnswer() {
    }

    public UserAnswer(int type, int questionId, int questionIndex) {
        this.type = type;
        this.questionId = questionId;
        this.questionIndex = questionIndex;
    }

    public int getType() {
        return type;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isAnswered() {
        return answer != null && !answer.isEmpty();
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
