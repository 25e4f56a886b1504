package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

/**
 * An interview question: its text, its answer time limit (milliseconds) and the question-bank question
 * it comes from.
 */
public class Question extends BaseData {
    private long id;
    private String content;
    private long limitTime;
    private int tikuQuestionId;
    private int tikuCourseId;
    private String tikuPrefix;
    /** The recorded reading of the question, played before it is answered. */
    private MediaMeta readingAudio;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public MediaMeta getReadingAudio() {
        return readingAudio;
    }

    public void setReadingAudio(MediaMeta readingAudio) {
        this.readingAudio = readingAudio;
    }
}
