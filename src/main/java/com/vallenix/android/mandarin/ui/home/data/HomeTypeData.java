/*
 * A plain data record for one Mandarin category on the home list: its id, name, image URL, summary
 * and chapter and card counts.
 */
package com.vallenix.android.mandarin.ui.home.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 首页普通话数据
 */
public class HomeTypeData extends BaseData {

    public long id;
    public String name;
    public String img;
    public String remark; // 简介
    public int chapterNumber; //章节数
    public int type;
    public int cardNumber; // 课程内卡片数
}
