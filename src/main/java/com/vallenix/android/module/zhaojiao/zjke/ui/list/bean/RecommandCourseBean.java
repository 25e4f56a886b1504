/*
 * One recommended course parsed from the recommend response. When url is non-empty the fragment
 * opens it directly, otherwise it opens the lecture by lectureId.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.list.bean;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommandCourseBean extends BaseData {

    public long lectureId;
    public List<Teacher> teachers;
    public String title;
    public List<Highlight> contentHighlights;
    public float floorPrice;
    public String img;

    // 直接跳转
    public String url;
}
