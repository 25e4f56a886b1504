package com.vallenix.android.uni.data.list;

import com.vallenix.android.common.data.BaseData;

/**
 * A question found by a search: its course, the question, the material it belongs to (0: none)
 * and the question's text.
 */
public class SearchResult extends BaseData {
    private int courseId;
    private int questionId;
    private int materialId;
    private String content;

    public int getCourseId() {
        return courseId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public boolean isMaterialQuestion() {
        return materialId > 0;
    }

    public String getContent() {
        return content;
    }
}
