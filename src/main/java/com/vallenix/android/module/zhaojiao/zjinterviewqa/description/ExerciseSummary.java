/*
 * Holds one exercise summary from the summary request: its id, a status code and description text.
 * The constructor sets all three, and the fields can be read directly or through the getters.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.description;

import com.vallenix.android.common.data.BaseData;

/**
 * 考试概况
 */
public class ExerciseSummary extends BaseData {

    /**
     * 面试id
     */
    public long exerciseId;
    /**
     * 面试状态
     */
    public int status;
    /**
     * 面试说明
     */
    public String desc;

    public ExerciseSummary(long exerciseId, int status, String desc) {
        this.exerciseId = exerciseId;
        this.status = status;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }
}
