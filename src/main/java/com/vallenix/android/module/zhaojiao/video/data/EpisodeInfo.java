package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A video episode as the video requests return it: its details as a JSON text.
 */
public class EpisodeInfo extends BaseData {
    public String detail;
}
