package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

/**
 * An interview question: its text, its answer time limit (seconds) and the question-bank question
 * it comes from.
 */
public class Question extends BaseData {
    private long id;
    private String content;
    private long limitTime;
    private long tikuQuestionId;
    private long tikuCourseId;
    private String tikuPrefix;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public long getTikuQuestionId() {
        return tikuQuestionId;
    }

    public long getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }
}
