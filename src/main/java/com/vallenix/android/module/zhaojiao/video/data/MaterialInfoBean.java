package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The handout of a video episode.
 */
public class MaterialInfoBean extends BaseData {
}
