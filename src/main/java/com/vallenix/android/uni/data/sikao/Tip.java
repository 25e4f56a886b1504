package com.vallenix.android.uni.data.sikao;

import com.vallenix.android.common.data.BaseData;

/**
 * A tip shown over the questions (UBB content).
 */
public class Tip extends BaseData {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
