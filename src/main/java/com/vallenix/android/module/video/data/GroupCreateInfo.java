package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The groups a live room's teacher created, as the engine sends them in JSON.
 */
public class GroupCreateInfo extends BaseData {
}
