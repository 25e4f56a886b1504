/*
 * Plain BaseData holder of two long ids, actId and giftId.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

public class DoSignBean extends BaseData {
    public long actId;
    public long giftId;
}
