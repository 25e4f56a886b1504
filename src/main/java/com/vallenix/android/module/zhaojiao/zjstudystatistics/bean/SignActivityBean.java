/*
 * Plain BaseData holder of activityConsecutiveSign and reward ints plus show and complete flags.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

public class SignActivityBean extends BaseData {
    public int activityConsecutiveSign;
    public boolean show;
    public boolean complete;
    public int reward;
}
