package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

/** A part of a question beside its content, told apart by its type; a choice accessory holds the options' texts. */
public class Accessory extends BaseData {
    public int type;
    public String[] options;

    public int getType() {
        return type;
    }
}
