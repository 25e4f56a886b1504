package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A question drilled in a study room lesson, by its question-bank id.
 */
public class Question extends BaseData {
    private int tikuQuestionId;

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }
}
