package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The answer to a reminder request for an episode of a column: whether the user is reminded now.
 */
public class RemindBean extends BaseData {
    public long episodeId;
    public boolean remind;
}
