/*
 * Single-field BaseData holder for a level's cost time, without behavior.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.bean;

import com.vallenix.android.common.data.BaseData;

public class FinishBean extends BaseData {
    public long levelCostTime; //闯关用时
}
