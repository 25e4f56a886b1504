package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A group action in a live room (a student joining or leaving a discussion group), as the engine sends it in JSON.
 */
public class GroupActionInfo extends BaseData {
}
