/*
 * One page of training entries plus a flag for whether another page can be requested.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TrainListBean extends BaseData {

    public boolean hasNextPage;
    public List<TrainItemBean> list;
}
