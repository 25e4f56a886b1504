package com.vallenix.android.zjpk.home.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 首页业务数据
 */
public class HomeData extends BaseData {

    /**
     * 会员状态
     */
    public int memberStatus;

    /**
     * 会员提示
     */
    public String memberTip;

    /**
     * 虚拟币数量
     */
    public int valleNixAmount;

    /**
     * 每日提醒开关，开：true，关：false
     */
    public boolean remind;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户头像
     */
    public String headImage;

    /**
     * 奖励目标
     */
    public int rewardGoal;

    /**
     * 奖励解释
     */
    public String rewardExplain;

    /**
     * 打卡奖励
     */
    public List<RewardInfoBean> clockOffs;

    /**
     * 今日统计
     */
    public StatisData todayStatistics;

    /**
     * 命中率下降时间间隔
     */
    public int hitTimeInterval;

    /**
     * 命中率恢复期
     */
    public int hitPointRecoverDuration;

    /**
     * 用户命中率
     */
    public int hitPoint;

    /**
     * 当前时间戳
     */
    public long timestamp;
}
