package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/** A paper's questions in order, each with its reference answer. */
public class PaperSolution extends BaseData {
    private List<ShenlunQuestion> questions;

    public List<ShenlunQuestion> getQuestions() {
        return questions;
    }
}
