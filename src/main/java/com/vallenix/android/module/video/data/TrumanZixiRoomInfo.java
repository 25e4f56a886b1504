package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The state of a study (zixi) room and its exercise, as the engine sends it in JSON.
 */
public class TrumanZixiRoomInfo extends BaseData {
}
