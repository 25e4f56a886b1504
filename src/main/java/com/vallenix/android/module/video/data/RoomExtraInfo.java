package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The extra settings of a live room, as the engine sends them in JSON.
 */
public class RoomExtraInfo extends BaseData {
}
