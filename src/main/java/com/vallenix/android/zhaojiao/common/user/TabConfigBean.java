package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A tab of the video home: its title and page type, the exam direction it belongs to and, where
 * it differs by school section, one entry per section.
 */
public class TabConfigBean extends BaseData {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_MORNING = 2;
    public static final int TYPE_MATERIAL = 3;
    public static final int TYPE_EBOOK = 4;

    public String name;
    public int type;
    public long examDirect;
    public List<ExamPositionBean> examPositionSubs;
}
