package com.vallenix.android.question.common.data;

import com.vallenix.android.common.data.BaseData;

/** A keypoint a question tests: status 0 has a description, 12 an analysis page. */
public class Keypoint extends BaseData {
    public long id;
    public String name;
    public int status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
