package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.MixQuestionWrapper;

import java.util.List;

/**
 * A question drilled in a study room lesson, by its question-bank id.
 */
public class Question extends BaseData {
    private int tikuQuestionId;
    /** The question itself, once fetched from the question bank, and the materials it is asked on. */
    public com.vallenix.android.business.question.data.Question question;
    public List<Material> materials;

    public Question() {
    }

    public Question(MixQuestionWrapper.MixQuestion question) {
        this.question = question;
        this.tikuQuestionId = (int) question.getId();
    }

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }
}
