/*
 * Home-screen data holding sunType, studyCount and roomId as public fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class HomeBean extends BaseData {

    public int sunType;
    public long studyCount;
    public long roomId;
}
