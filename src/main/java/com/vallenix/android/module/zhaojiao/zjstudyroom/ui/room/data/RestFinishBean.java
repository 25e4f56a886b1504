/*
 * Rest-finish data that carries only the user's id.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class RestFinishBean extends BaseData {

    public int userId;
}
