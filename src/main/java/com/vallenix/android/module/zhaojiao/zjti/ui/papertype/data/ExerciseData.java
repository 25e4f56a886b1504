package com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data;

import com.vallenix.android.common.data.BaseData;

/**
 * An exercise made on a part of a paper.
 */
public class ExerciseData extends BaseData {
    public long exerciseId;
}
