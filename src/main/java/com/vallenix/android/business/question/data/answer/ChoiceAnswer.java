package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;

/**
 * The answer to a choice question: the indexes of the options chosen (none when time ran out).
 */
public class ChoiceAnswer extends Answer {
    public int[] choice;

    public ChoiceAnswer(int[] choice) {
        this.choice = choice;
    }

    /** Sets the choices from their comma-separated indexes; an empty text chooses none. */
    public void setChoice(String choice) {
        String[] parts = choice == null || choice.isEmpty() ? new String[0] : choice.split(",");
        this.choice = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            this.choice[i] = Integer.parseInt(parts[i].trim());
        }
    }

    /** Whether any option was chosen. */
    @Override
    public boolean isDone() {
        return choice != null && choice.length > 0;
    }
}
