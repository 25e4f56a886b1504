package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A card's audio: the card id (bizId) and the audio file's address.
 */
public class AudioBean extends BaseData {
    public String bizId;
    public String audioFilePath;
}
