package com.vallenix.android.uni.data.question;

import com.vallenix.android.common.data.BaseData;

import java.util.Set;
import java.util.TreeSet;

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isAnswered() {
        return answer != null && !answer.isEmpty();
    }

    /**
     * The option indexes of an answer ("0,2"; a question's correct answer has the same form), in
     * order; empty for null or "".
     */
    public static Set<Integer> parseChoice(String answer) {
        Set<Integer> chosen = new TreeSet<>();
        if (answer != null) {
            for (String part : answer.split(",")) {
                if (!part.trim().isEmpty()) {
                    chosen.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return chosen;
    }

    /**
     * The letter an option is shown with: 0 is "A".
     */
    public static String optionLabel(int index) {
        return String.valueOf((char) ('A' + index));
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
