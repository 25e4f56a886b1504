package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What comparing a typed or spoken answer with a card's text gave: whether the card is done, the
 * input left over, the last part compared, and the failures counted so far.
 */
public class CompareResult extends BaseData {
    public boolean isFinish;
    public String res;
    public String rightContent;
    public int faileTimes;
}
