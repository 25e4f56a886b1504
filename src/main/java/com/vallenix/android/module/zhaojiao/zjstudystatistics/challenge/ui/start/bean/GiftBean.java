/*
 * One reward tier: tiles show pic and inviteNum, and joining sends id.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean;

import com.vallenix.android.common.data.BaseData;

public class GiftBean extends BaseData {
    public long id;
    public String name;
    public String pic;
    public int inviteNum;
}
