package com.vallenix.android.module.zhaojiao.video.column.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * One episode of a video column on the video home: the column, the lecture course and episode it
 * plays, how (0 live, 1 replay), when it starts and whether the user asked to be reminded.
 */
public class ColumnItemBean extends BaseData {
    public long id;
    public String title;
    public String keCourse;
    public long episodeId;
    public int videoType;
    public long startTime;
    public boolean remind;
}
