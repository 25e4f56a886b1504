/*
 * Data holder carrying only a numeric id on top of BaseData.
 */
package com.vallenix.android.zjbarrier.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * 攻关答题相关信息
 */
public class ZJBarrierExerciseBean extends BaseData {

    public long id;

}
