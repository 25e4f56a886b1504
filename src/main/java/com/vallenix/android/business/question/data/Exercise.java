package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A question-bank exercise: made from a sheet of questions, handed in once answered.
 */
public class Exercise extends BaseData {
    private long id;
    private long sheetId;
    private int questionCount;
    private int status;

    public long getId() {
        return id;
    }

    public long getSheetId() {
        return sheetId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /** 1 once handed in. */
    public int getStatus() {
        return status;
    }
}
