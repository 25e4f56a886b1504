package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A question-bank question: its id, type, content and accessories (such as a choice question's
 * options).
 */
public class Question extends BaseData {
    public long id;
    private int type;
    public String content;
    public List<Accessory> accessories;

    /** A part of a question beside its content; a choice accessory holds the options' texts. */
    public static class Accessory extends BaseData {
        public int type;
        public String[] options;
    }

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
