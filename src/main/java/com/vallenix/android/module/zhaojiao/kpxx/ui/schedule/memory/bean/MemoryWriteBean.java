/*
 * Plain data holder that carries a list of card content beans on top of the fields inherited from
 * BaseData.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.memory.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;

import java.util.List;

public class MemoryWriteBean extends BaseData {
    public List<CardContentBean> cardListBean;
}
