package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** An id with its name, such as a question's flag or keypoint. */
public class IdName extends BaseData {
    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
