package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The state of a practice (shua ti) room, as the engine sends it in JSON.
 */
public class TrumanShuaTiRoomInfo extends BaseData {
}
