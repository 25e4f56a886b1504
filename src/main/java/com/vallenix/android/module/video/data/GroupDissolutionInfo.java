package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The dissolution of a live room's groups, as the engine sends it in JSON.
 */
public class GroupDissolutionInfo extends BaseData {
}
