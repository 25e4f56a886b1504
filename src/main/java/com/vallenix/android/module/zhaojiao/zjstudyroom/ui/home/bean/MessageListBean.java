/*
 * A page of home messages along with a now value that comes back in the same response.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MessageListBean extends BaseData {

    public List<MessageBean> list;
    public long now;
}
