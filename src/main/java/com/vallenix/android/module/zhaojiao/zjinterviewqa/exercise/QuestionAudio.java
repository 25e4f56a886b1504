package com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise;

import com.vallenix.android.common.data.BaseData;

/**
 * The recorded reading of a question: bizId is "<course>_<question id>".
 */
public class QuestionAudio extends BaseData {
    private String bizId;
    private String audioFilePath;

    public String getBizId() {
        return bizId;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }
}
