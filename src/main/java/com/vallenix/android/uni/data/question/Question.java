package com.vallenix.android.uni.data.question;

import com.vallenix.android.common.data.BaseData;

/**
 * A question as shown for answering: its id, type (1 single choice, 2 and 3 multiple choice, 5
 * true or false, ...), text and option texts.
 */
public class Question extends BaseData {
    private int id;
    private int type;
    private String content;
    private String[] options;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String[] getOptions() {
        return options == null ? new String[0] : options;
    }

    /**
     * Whether more than one option may be chosen.
     */
    public boolean isMultiChoice() {
        return type == 2 || type == 3 || type == 73 || type == 76;
    }
}
