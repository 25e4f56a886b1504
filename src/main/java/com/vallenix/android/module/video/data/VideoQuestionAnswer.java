package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The current user's answer to a live room's question, as the engine sends it in JSON.
 */
public class VideoQuestionAnswer extends BaseData {
}
