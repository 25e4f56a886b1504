package com.vallenix.android.module.video.engine;

import com.vallenix.android.common.data.BaseData;

/**
 * An event of a live room that the engine sends in JSON; Callback hands it to the listeners.
 */
public class RoomEvent extends BaseData {
}
