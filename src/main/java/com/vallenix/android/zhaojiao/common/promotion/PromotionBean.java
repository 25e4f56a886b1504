package com.vallenix.android.zhaojiao.common.promotion;

import com.vallenix.android.common.data.BaseData;

/**
 * A course set recommended at a place in the app, with the line that recommends it.
 */
public class PromotionBean extends BaseData {
    public String message;
    public long productSetId;
}
