package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A recite book in brief: its title, cover, number of sections and of learners.
 */
public class ReciteBookBrief extends BaseData implements Serializable {

    public static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String banner;
    public int pageCount;
    public int reciteCount;
}
