/*
 * Data holder extending BaseData with one public long field, time, and no behavior of its own.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean;

import com.vallenix.android.common.data.BaseData;

public class QuestionTimeBean extends BaseData {
    public long time;
}
