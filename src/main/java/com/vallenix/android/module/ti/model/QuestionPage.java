package com.vallenix.android.module.ti.model;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A page of questions found: the questions and how many there are in all.
 */
public class QuestionPage extends BaseData {
    private int total;
    private List<Question> items;

    public int getTotal() {
        return total;
    }

    public List<Question> getItems() {
        return items;
    }
}
