package com.vallenix.android.module.zhaojiao.kpxx.collect.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * A card book with cards the user collected: its id, title and how many were collected.
 */
public class ZJCollectBookBean extends BaseData {
    public int reciteBookId;
    public String title;
    public int collectCount;
}
