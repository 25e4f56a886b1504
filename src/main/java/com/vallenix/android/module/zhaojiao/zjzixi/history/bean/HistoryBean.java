/*
 * Carries lesson history as a public list of LessonData on top of BaseData.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.history.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;

import java.util.List;

public class HistoryBean extends BaseData {

    public List<LessonData> list;

}
