/*
 * Wraps the list of schedule entries returned as one data object.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ScheduleListBean extends BaseData {
    public List<ScheduleBean> reciteExerciseList;
}
