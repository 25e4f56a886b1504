package com.vallenix.android.module.zhaojiao.zjpintuan.history;

import com.vallenix.android.common.data.BaseData;

/**
 * The delivery of a group's gift: its tracking number (id) and carrier (name).
 */
public class GroupBuyDeliveryData extends BaseData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
