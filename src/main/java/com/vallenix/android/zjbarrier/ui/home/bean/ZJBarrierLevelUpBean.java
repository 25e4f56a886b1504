package com.vallenix.android.zjbarrier.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * 攻关升级
 */
public class ZJBarrierLevelUpBean extends BaseData {

    // 老等级
    public int oldLevel;
    // 最新等级
    public int newLevel;
    // 是否需要弹窗提示， true 需要， false 不需要
    public boolean needTip;
    // 提示文案
    public String tip;

}
