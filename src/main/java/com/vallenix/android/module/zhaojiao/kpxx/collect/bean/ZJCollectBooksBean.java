package com.vallenix.android.module.zhaojiao.kpxx.collect.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The card books with collected cards.
 */
public class ZJCollectBooksBean extends BaseData {
    public List<ZJCollectBookBean> collectReciteBooks;
}
