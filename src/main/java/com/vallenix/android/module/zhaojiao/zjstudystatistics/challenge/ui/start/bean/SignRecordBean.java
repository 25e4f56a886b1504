/*
 * One check-in entry in ActivityInfoBean.clockOffRecords, linking a date and status to a gift.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean;

import com.vallenix.android.common.data.BaseData;

public class SignRecordBean extends BaseData {
  // 记录id
  public long id;
  // 礼包id
  public long giftId;
  // 打卡日期
  public String date;
  // 打卡状态
  public int status;
}
