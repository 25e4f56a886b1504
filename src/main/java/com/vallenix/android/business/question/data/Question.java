package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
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

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<Accessory> getAccessories() {
        return accessories;
    }
}
