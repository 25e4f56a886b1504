/*
 * Recommend response payload: a titled group whose courses list is handed to the course adapter.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.list.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommandCourseListData extends BaseData {

    public long id;
    public String title;
    public String descrip;

    public List<RecommandCourseBean> courses;
}
