package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The questions of a lesson and the question bank (prefix) they come from.
 */
public class LessonQuestions extends BaseData {
    private String tikuPrefix;
    private List<Question> questions;

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
