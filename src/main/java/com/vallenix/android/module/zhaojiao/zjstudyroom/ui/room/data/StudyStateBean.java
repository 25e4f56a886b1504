/*
 * The user's study state as returned for a room: timing, status, key point and profile fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class StudyStateBean extends BaseData {

    public int timeDirect;
    public String keyPoint;
    public String headImg;
    public long startTime;
    public int status;
    public long displayTime;
    /**
     * Display time comes both as a number and as a ready-made string.
     */
    public String displayTimeStr;
    public long studyTime;

    public String nickName;
    public String province;
}
