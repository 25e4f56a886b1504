/*
 * One key point; only its name is read when the subject list is built.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class KeypointBean extends BaseData {

    public String name;
}
