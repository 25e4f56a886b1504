/*
 * Holds the challenge data that the start screen loads and forwards to the detail route: activity
 * id, gift tiers, check-in records and study figures.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ActivityInfoBean extends BaseData {
  /**
   * 活动礼物
   */
  public GiftBean gift;
  /**
   * 活动id
   */
  public long actId;
  /**
   * 学习时长（单位：分钟）
   */
  public int studyMinutes;
  /**
   * 奖励列表
   */
  public List<GiftBean> giftS;
  /**
   * 打卡记录
   */
  public List<SignRecordBean> clockOffRecords;

  public int status; // 挑战状态
  public int todayStudyTime;  // 今日学习时长
}
