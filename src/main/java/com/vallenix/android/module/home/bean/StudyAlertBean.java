package com.vallenix.android.module.home.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's daily study reminder: its time ("HH:mm") and whether it is on (1) or off (0).
 */
public class StudyAlertBean extends BaseData {
    public String notifyTime;
    public int onOff;
}
