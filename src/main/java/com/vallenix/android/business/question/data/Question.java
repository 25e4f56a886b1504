package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A question-bank question: its id, type and content.
 */
public class Question extends BaseData {
    private long id;
    private int type;
    private String content;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
