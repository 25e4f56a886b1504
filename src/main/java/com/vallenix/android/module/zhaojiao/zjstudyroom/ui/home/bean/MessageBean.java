/*
 * One home message, holding its id, tip text, action time and the sender's avatar and nickname.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class MessageBean extends BaseData {

    public long msgId;
    public String tip;
    public long actionTime;
    public String headImg;
    public String nickName;
}
