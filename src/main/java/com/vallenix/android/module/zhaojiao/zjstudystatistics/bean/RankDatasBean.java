/*
 * Holds total, a top RankBean list, a separate me RankBean and rankStr.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RankDatasBean extends BaseData {

    public int total;
    public List<RankBean> top;
    public RankBean me;
    public String rankStr;
}
