package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;

/**
 * The answer to a choice question: the indexes of the options chosen (none when time ran out).
 */
public class ChoiceAnswer extends BaseData {
    public int[] choice;

    public ChoiceAnswer(int[] choice) {
        this.choice = choice;
    }
}
