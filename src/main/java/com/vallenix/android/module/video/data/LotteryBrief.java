package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A lottery started or ended in a live room, as the engine sends it in JSON.
 */
public class LotteryBrief extends BaseData {
}
