/*
 * Holds an exercise's submission status; any positive value counts as submitted, zero or negative
 * as not.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data;

import com.vallenix.android.common.data.BaseData;

public class ExerciseStatus extends BaseData {

    /**
     * 练习是否提交
     */
    public int status;

    public boolean isSubmitted() {
        return status > 0;
    }
}
