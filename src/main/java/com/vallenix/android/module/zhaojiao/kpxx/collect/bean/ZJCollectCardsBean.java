package com.vallenix.android.module.zhaojiao.kpxx.collect.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;

import java.util.List;

/**
 * The cards the user collected in a book.
 */
public class ZJCollectCardsBean extends BaseData {
    public List<CardContentBean> collectCards;
}
