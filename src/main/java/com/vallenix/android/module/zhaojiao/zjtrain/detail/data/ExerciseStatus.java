/*
 * Holds an exercise status code, where any positive value counts as submitted.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.detail.data;

import com.vallenix.android.common.data.BaseData;

public class ExerciseStatus extends BaseData {

    public int status;

    public boolean isSubmitted(){
        return status > 0;
    }
}
