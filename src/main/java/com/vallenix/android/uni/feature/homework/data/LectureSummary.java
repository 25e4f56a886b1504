package com.vallenix.android.uni.feature.homework.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A lecture the user attends (homework is given per lecture).
 */
public class LectureSummary extends BaseData {
    private long id;
    private String title;

    public long getId() {
        return id;
    }
}
