/*
 * Join response that carries only a boolean result flag.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class JoinBean extends BaseData {

    public boolean result;
}
